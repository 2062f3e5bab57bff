/*
 * Request body carrying one non-null search keyword under the key keyword.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class SearchData(
    @Json(name = "keyword")
    val keyword: String
)
