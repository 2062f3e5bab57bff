/*
 * Receives status, message and api strings from a response; all are nullable, mutable properties.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class UpdateProfileResult
    (
    @Json(name = "status")
    var status: String?,

    @Json(name = "message")
    var message: String?,

    @Json(name = "api")
    var api: String?
)
