package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Body of gifts/create-user-promotion, with the same keys as the Retrofit 1 request to that path:
 * the promotion, the user who caught it and the device time ("yyyy-MM-dd HH:mm:ss").
 */
data class CreateUserPromotion(
    @Json(name = "promotion_id") val promotionId: String?,
    @Json(name = "user_id") val redeemBy: String?,
    @Json(name = "timestamp") val redeemedAt: String?
)
