package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * A phone-code entry from get-countries. id is the country id sent back at sign-up, code the ISO
 * code matched against the picker, phonecode the dialling code without "+".
 */
data class CountryCode(
    @Json(name = "id") var id: String?,
    @Json(name = "code") var code: String?,
    @Json(name = "phonecode") var phonecode: String?
)
