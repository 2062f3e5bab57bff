/*
 * Holds the sign-up fields as a Moshi-serializable data class, with each property bound to its
 * snake_case JSON key through @Json.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Every field is a non-null String except profile_image, a nested XCloudinaryResult, and the
 * referral value, which may be null; the referral value is still written under the JSON key
 * referral_id whatever the Kotlin property is named.
 */
data class SignUpData(
    @Json(name = "country_id") val country_id: String,
@Json(name = "name") val name: String,
@Json(name = "age") val age: String,
@Json(name = "mobile_number") val mobile_number: String,
@Json(name = "username") val username: String,
@Json(name = "dob") val dob: String,
@Json(name = "password") val password: String,
@Json(name = "password_confirmation") val password_confirmation: String,
@Json(name = "gender") val gender: String,
@Json(name = "profile_avatar") val profile_avatar: String,
@Json(name = "login_type") val login_type: String,
@Json(name = "device_type") val device_type: String,
@Json(name = "device_token") val device_token: String,
@Json(name = "email") val email: String,
@Json(name = "mobile_country_code") val mobile_country_code: String,
@Json(name = "privacy") val privacy: String,
@Json(name = "profile_image") val profile_image: XCloudinaryResult?,
@Json(name = "referral_id") val referrral_id: String?
)
