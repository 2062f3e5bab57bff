/*
 * Nests an XCloudinaryResult object under the JSON key "profile_image", which may be null.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class UpdateProfileImage
    (
    @Json(name = "profile_image")
    val profile_image: XCloudinaryResult?
)
