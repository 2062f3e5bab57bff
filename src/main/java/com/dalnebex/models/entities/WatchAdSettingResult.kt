/*
 * Response envelope with only message, api and status strings and no data payload.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class WatchAdSettingResult (
        @Json(name = "message") val message: String?,
        @Json(name = "api") val api: String?,
        @Json(name = "status") val status: String?
)
