package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Body of users/sign-in, built from the credentials kept from sign-up.
 */
data class SignInData(
    @Json(name = "username") val username: String?,
    @Json(name = "password") val password: String?,
    @Json(name = "device_token") val device_token: String?,
    @Json(name = "device_type") val device_type: String?,
    @Json(name = "login_type") val login_type: String?
)
