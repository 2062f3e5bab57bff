/*
 * Moshi-mapped wallet balance and currency symbol, both as nullable strings.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class BalanceResult(
    @Json(name = "wallet_balance") val wallet_balance: String?,
    @Json(name = "currecy_symbol") val currecy_symbol: String?
)
