package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * @Description: This is newsfeed data model page of application
 */

data class NewsfeedData(
    @Json(name = "page") val page: Int,
    @Json(name = "lat") val lat: String?,
    @Json(name = "lng") val lng: String?,
    @Json(name = "global") val global: Boolean?
)
