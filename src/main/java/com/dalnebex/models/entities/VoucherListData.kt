package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Body of gifts/vouchers-list: the country whose vouchers are listed.
 */
data class VoucherListData(
    @Json(name = "country_id") val country_id: String?
)
