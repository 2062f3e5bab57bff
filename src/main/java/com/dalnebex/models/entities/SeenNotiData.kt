package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Body of notification/opened: whose notifications were seen, and which list.
 */
data class SeenNotiData(
    @Json(name = "username") val username: String?,
    @Json(name = "type") val type: String?
)
