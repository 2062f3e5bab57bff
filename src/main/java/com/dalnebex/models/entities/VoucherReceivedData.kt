package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Body of gifts/all-gifts-received and gifts/received-vouchers: the receiver.
 */
data class VoucherReceivedData(
    @Json(name = "user_id") val user_id: String?
)
