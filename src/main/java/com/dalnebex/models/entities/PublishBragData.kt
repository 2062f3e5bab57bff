package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Body of brags/create. image is the uploaded media, is_video is "yes" or "no", and voice is the
 * uploaded voice-caption path ("" when there is none). is_video is read through is_video().
 */
data class PublishBragData(
    @Json(name = "caption") val caption: String?,
    @Json(name = "location") val location: String?,
    @Json(name = "image") val image: CloudinaryResult?,
    @Json(name = "is_video") private val is_video: String,
    @Json(name = "voice") val voice: String?
) {
    fun is_video(): String = is_video
}
