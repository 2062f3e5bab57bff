package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Reply to brags/create and stories/create; data is the new post, of which only brag_id is read.
 */
data class PublishBragResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: Brag?
)
