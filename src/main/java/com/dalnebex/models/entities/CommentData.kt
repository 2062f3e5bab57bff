/*
 * Moshi-mapped comment payload whose properties bind to same-named snake_case JSON keys; every
 * field is nullable.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class CommentData(
        @Json(name = "position") val position: Int?,
        @Json(name = "brag_id") val brag_id: String?,
        @Json(name = "comment_id") val comment_id: String?,
        @Json(name = "comment") val comment: String?,
        @Json(name = "type") val type: String?)
