/*
 * Request body naming the card to delete, serialized by Moshi
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class CreditCardDeleteData(
    @Json(name = "credit_card_id") val credit_card_id: String?
)
