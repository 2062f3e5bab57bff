package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Body of gifts/purchased-vouchers: the buyer.
 */
data class VoucherPurchasedData(
    @Json(name = "user_id") val user_id: String?
)
