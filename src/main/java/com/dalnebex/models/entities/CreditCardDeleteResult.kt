/*
 * Moshi-mapped response to a card deletion, whose data is a single string rather than a card
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class CreditCardDeleteResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: String?
)
