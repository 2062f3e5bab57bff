/*
 * Follow details for a username, read by Moshi; every field may be null, follow is an Int, and
 * is_watch_and_follow is a String.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class FollowUsernameData(
    @Json(name = "username")
    val username: String?,
    @Json(name = "follow")
    val follow: Int?,
    @Json(name = "feed_type")
    val feed_type: String?,
    @Json(name = "follow_time")
    val follow_time: String?,
    @Json(name = "is_watch_and_follow")
    val is_watch_and_follow: String?
)
