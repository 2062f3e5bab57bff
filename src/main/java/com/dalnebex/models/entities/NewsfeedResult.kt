/*
 * Moshi reads a newsfeed response into this, keeping the status, the message and the Brag items.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * The wallet balance is a String, not a number, so callers must parse it before doing arithmetic.
 */
data class NewsfeedResult(@Json(name = "status") var status: String?, @Json(name = "message") var message: String?, @Json(name = "api") var api: String?, @Json(name = "data") var data: List<Brag>?, @Json(name = "wallet_balance") var wallet_balance: String?, @Json(name = "currency_symbol") var currency_symbol: String?)
