/*
 * Same fields as CommentData plus a nullable parent_id, each bound by Moshi to its snake_case JSON
 * key.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class CommentNestedData(
        @Json(name = "position") val position: Int?,
        @Json(name = "brag_id") val brag_id: String?,
        @Json(name = "comment_id") val comment_id: String?,
        @Json(name = "parent_id") val parent_id: String?,
        @Json(name = "comment") val comment: String?,
        @Json(name = "type") val type: String?)
