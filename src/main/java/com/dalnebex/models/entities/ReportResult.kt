/*
 * Response to a report request, holding status, message and api strings.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class ReportResult(
    @Json(name = "status")
    var status: String?,
    @Json(name = "message")
    var message: String?,
    @Json(name = "api")
    var api: String?
)
