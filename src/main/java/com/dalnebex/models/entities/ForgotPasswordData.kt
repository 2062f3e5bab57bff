/*
 * Wraps one nullable value that Moshi maps to the email_address JSON key.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class ForgotPasswordData(
        @Json(name = "email_address")
        val email_address: String?
)
