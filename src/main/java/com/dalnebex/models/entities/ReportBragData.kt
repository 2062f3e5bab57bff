/*
 * Request body naming the brag to report and the reason for it.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class ReportBragData(
    @Json(name = "brag_id")
    var brag_id: String?,
    @Json(name = "reason")
    var reason: String?
)
