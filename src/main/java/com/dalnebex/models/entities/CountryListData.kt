package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Body of gifts/countries. Callers pass a country id ("14") or "" for no preference.
 */
data class CountryListData(
    @Json(name = "country_id") val country_id: String?
)
