/*
 * Request body carrying a username and the is_show_advt setting.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * is_show_advt is a String, not a Boolean.
 */
data class WatchAdsSettingData (
        @Json(name = "username") val username: String?,
        @Json(name = "is_show_advt") val is_show_advt: String?
)
