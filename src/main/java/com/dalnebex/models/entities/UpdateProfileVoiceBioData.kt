/*
 * Carries name and voice bio as required non-null strings, plus optional mobile country code and
 * number.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class UpdateProfileVoiceBioData
    (
    @Json(name = "name")
    val name: String,

    @Json(name = "voice_bio")
    val voice_bio: String,

    @Json(name = "mobile_country_code")
    val mobile_country_code: String?,

    @Json(name = "mobile_number")
    val mobile_number: String?
)
