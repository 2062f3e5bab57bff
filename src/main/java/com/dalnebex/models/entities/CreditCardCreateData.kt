/*
 * Request body for adding a card, serialized by Moshi under the listed JSON keys
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class CreditCardCreateData(
    @Json(name = "braintree_nonce") val braintree_nonce: String?,
    @Json(name = "stripe_token") val stripe_token: String?,
    @Json(name = "holder_name") val holder_name: String?
)
