/*
 * Sign-up reply fields mapped by Moshi; every property is a nullable var, so values may be absent
 * or reassigned.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class SignUpResult (
    @Json(name = "user_id") var user_id: String?,
    @Json(name = "username") var username: String?,
    @Json(name = "api_token") var api_token: String?,
    @Json(name = "country_selected") var country_selected: String?,
    @Json(name = "user_qrcode") var user_qrcode: String?
)
