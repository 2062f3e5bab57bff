package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * @Description: This is newsfeed pagination result model page of application
 */

data class NewsfeedPagingResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: DataValue,
    @Json(name = "wallet_balance") var wallet_balance: String?,
    @Json(name = "currency_symbol") var currency_symbol: String?
)
