package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * A country from gifts/countries. flagImage is the asset path of its flag, made from the name, so
 * "New Zealand" gives "flags/new_zealand.webp".
 */
data class Country(
    @Json(name = "id") var id: Int?,
    @Json(name = "name") var name: String?,
    @Json(name = "code") var code: String?
) {
    val flagImage: String
        get() = "flags/" + (name ?: "").trim().lowercase().replace(' ', '_') + ".webp"
}
