package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Any 2xx reply to a purchase counts as success; the body is not read further.
 */
data class VoucherBuyResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: Any?
)
