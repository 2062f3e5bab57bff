/*
 * Moshi maps a response envelope of status, message and api strings plus a nullable user list
 * here.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

class JelliesCommentResult(
    @Json(name = "status")
    var status: String?,
    @Json(name = "message")
    var message: String?,
    @Json(name = "api")
    var api: String?,
    @Json(name = "data")
    var data: List<User>?
)
