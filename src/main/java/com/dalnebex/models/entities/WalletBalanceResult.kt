/*
 * Moshi-mapped response envelope that carries status, message and api strings plus a BalanceResult
 * payload.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class WalletBalanceResult (
        @Json(name = "status") var status: String?,
        @Json(name = "message") var message: String?,        @Json(name = "api") var api: String?,
        @Json(name = "data") var data: BalanceResult?
)
