/*
 * Holds a code, user id, phone number and country code, which Moshi reads and writes under
 * snake_case JSON keys.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class VerifyPhoneNumberData (
        @Json(name = "code")val code: String,
        @Json(name = "user_id")val user_id: String,
        @Json(name = "phone_no")val phone_no: String,
        @Json(name = "country_code")var country_code: String
        )
