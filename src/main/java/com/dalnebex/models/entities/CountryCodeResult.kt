package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Every field is nullable; data is null when the reply carries no list.
 */
data class CountryCodeResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: List<CountryCode>?
)
