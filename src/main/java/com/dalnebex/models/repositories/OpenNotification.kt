package com.dalnebex.models.repositories

/**
 * Request envelope of the Retrofit 1 calls: {"api": action name, "data": payload}. Servers route
 * on the path, so api is informational.
 */
class OpenNotification(var data: Data, var api: String?)
