package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Only the HTTP status of a delete is acted on; data is whatever the server sends.
 */
data class DeleteBragResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: Any?
)
