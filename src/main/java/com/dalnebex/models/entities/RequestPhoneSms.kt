/*
 * Request body with user id, phone number and country code; only user_id is non-null, and as a
 * plain class it compares by reference.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

class RequestPhoneSms(
    @Json(name = "user_id")
    val user_id: String,
    @Json(name = "phone_no")
    val phone_no: String?,
    @Json(name = "country_code")
    val country_code: String?
)
