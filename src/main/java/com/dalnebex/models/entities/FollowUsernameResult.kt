/*
 * Moshi maps a follow response's status, message, api and data JSON keys onto nullable fields.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class FollowUsernameResult(
    @Json(name = "status")
    var status: String?,
    @Json(name = "message")
    var message: String?,
    @Json(name = "api")
    var api: String?,
    @Json(name = "data")
    var data: Data?
)
