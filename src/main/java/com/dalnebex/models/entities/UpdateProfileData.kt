/*
 * Carries the editable profile fields, each nullable and mapped by Moshi to a snake_case JSON key.
 * Moshi leaves null properties out of its output by default, so unset fields are not sent.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class UpdateProfileData
    (
    @Json(name = "user_id")
    var user_id: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "dob")
    val dob: String?,

    @Json(name = "email")
    val email: String?,

    @Json(name = "mobile_country_code")
    val mobile_country_code: String?,

    @Json(name = "mobile_number")
    val mobile_number: String?,

    @Json(name = "bio")
    val bio: String?,

    @Json(name = "voice_bio")
    val voice_bio: String?,

    @Json(name = "gender")
    val gender: String?,

    @Json(name = "country_id")
    val country_id: String?
)
