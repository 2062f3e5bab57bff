/*
 * Request body asking for one user's cards, serialized by Moshi
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class CreditCardGetData(
    @Json(name = "user_id") val user_id: String?
)
