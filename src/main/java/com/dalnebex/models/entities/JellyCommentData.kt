/*
 * Moshi payload naming a brag comment by id, with integer jelly and pos values.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class JellyCommentData(
    @Json(name = "brag_comment_id")
    val brag_comment_id: String?,
    @Json(name = "jelly")
    val jelly: Int,
    @Json(name = "pos")
    val pos: Int
)
