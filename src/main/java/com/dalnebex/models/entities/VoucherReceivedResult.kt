/*
 * Envelope for a received-vouchers reply; as with purchases, entries of data may be null.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class VoucherReceivedResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: List<Voucher?>?
)
