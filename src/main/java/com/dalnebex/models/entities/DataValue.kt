/*
 * One page of brags: total, page and per_page are required integers, while the brags list may be
 * null.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class DataValue(
    @Json(name = "total") var total: Int,
    @Json(name = "page") var page: Int,
    @Json(name = "per_page") var per_page: Int,
    @Json(name = "brags") var brags: MutableList<Brag>?
)
