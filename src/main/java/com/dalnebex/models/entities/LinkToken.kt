package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * This entity is a POJO for a link token
 */
data class LinkToken(
    @Json(name = "link_token")
    val link_token: String
)
