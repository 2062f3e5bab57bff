package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Entries of data may be null; callers drop them.
 */
data class CountryListResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: List<Country?>?
)
