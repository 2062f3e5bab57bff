package com.dalnebex.models.repositories

/**
 * Reply of stories/username: responseCode "100" means success, otherwise data is shown to the
 * user. data is left untyped so any JSON value parses.
 */
class OpenNotificationReponse(var responseCode: String?, var data: Any?)
