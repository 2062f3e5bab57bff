/*
 * Response envelope whose data list holds WalletDataResult entries.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * data is nullable, so callers must handle null as well as an empty list.
 */
data class WalletResult (
        @Json(name = "message") var message: String?,
        @Json(name = "api") var api: String?,
        @Json(name = "status") var status: String?,
        @Json(name = "data") var data: List<WalletDataResult>?
)
