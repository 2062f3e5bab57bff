/*
 * Moshi maps one wallet payment record from snake_case JSON keys.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Every field is a nullable String, including amount and payment_date, so callers must parse them.
 */
data class WalletDataResult (
        @Json(name = "merchant_id") val merchant_id: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "username") val username: String?,
        @Json(name = "amount") val amount: String?,
        @Json(name = "payment_date") val payment_date: String?,
        @Json(name = "user_image") val user_image: String?
)
