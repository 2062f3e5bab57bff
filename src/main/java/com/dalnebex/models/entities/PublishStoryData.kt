package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Body of stories/create: PublishStoryDataWithoutLatLong plus the device position (lat, lng as
 * text, null when unknown). is_video is read through is_video().
 */
data class PublishStoryData(
    @Json(name = "caption") val caption: String?,
    @Json(name = "location") val location: String?,
    @Json(name = "image") val image: CloudinaryResult?,
    @Json(name = "is_video") private val is_video: String,
    @Json(name = "share_followers") val share_followers: Boolean?,
    @Json(name = "lat") val lat: String?,
    @Json(name = "lng") val lng: String?
) {
    fun is_video(): String = is_video
}
