package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * @Description: This is login model page of application
 */

data class LoginData(
    @Json(name = "username") var username: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "dob") val dob: String?,
    @Json(name = "age") val age: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "password") val password: String?,
    @Json(name = "password_confirmation") val password_confirmation: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "device_token") val device_token: String?,
    @Json(name = "device_type") val device_type: String?,
    @Json(name = "login_type") val login_type: String?,
    @Json(name = "profile_image") val profile_image: CloudinaryResult?,
    @Json(name = "profile_avatar") val profile_avatar: String?,
    @Json(name = "mobile_number") val mobile_number: String?,
    @Json(name = "country_id") val country_id: String?
)
