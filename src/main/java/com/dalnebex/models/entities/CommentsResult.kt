/*
 * Status/message/api envelope whose non-null data decodes into the Parcelable Comments.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class CommentsResult(
        @Json(name = "status") var status: String?,
        @Json(name = "message") var message: String?,
        @Json(name = "api") var api: String?,
        @Json(name = "data") var data: Comments)
