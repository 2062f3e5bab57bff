/*
 * Request body naming the comment to report and the reason for it.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class ReportCommentData(
    @Json(name = "comment_id")
    var comment_id: String?,
    @Json(name = "reason")
    var reason: String?
)
