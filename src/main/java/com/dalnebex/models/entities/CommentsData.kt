/*
 * Moshi-mapped pair of a nullable brag_id and a nullable more.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class CommentsData(
        @Json(name = "brag_id") val brag_id: String?,
        @Json(name = "more") val more: Int?)
