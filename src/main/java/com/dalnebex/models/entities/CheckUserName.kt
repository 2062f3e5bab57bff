/*
 * Carries one username, serialized by Moshi under the JSON key username.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class CheckUserName(
    @Json(name = "username") val username: String
)
