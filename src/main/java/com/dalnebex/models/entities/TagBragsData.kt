/*
 * Tag name, page number and an is_use_total flag defaulting to false.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

class TagBragsData (
    @Json(name = "tag") val tag: String,
    @Json(name = "page") val page: Int,
    @Json(name = "is_use_total") val is_use_total: Boolean = false
)
