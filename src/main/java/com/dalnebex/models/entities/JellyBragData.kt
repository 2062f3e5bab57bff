/*
 * Moshi payload carrying a brag id and an integer jelly value.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class JellyBragData(
    @Json(name = "brag_id")
    val brag_id: String?,
    @Json(name = "jelly")
    val jelly: Int
)
