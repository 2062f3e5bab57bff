/*
 * Generic Moshi request pairing an api string with a typed payload.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class JellyRequest<T>(
    @Json(name = "api")
    val api: String?,
    @Json(name = "data")
    val data: T
)
