package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * data carries the categories (the first one means "all") and the vouchers.
 */
data class VoucherListResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: DataVoucherList?
)
