package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * Body of users/profile: the profile is looked up by username.
 */
data class UserProf(
    @Json(name = "username") val username: String?
)
