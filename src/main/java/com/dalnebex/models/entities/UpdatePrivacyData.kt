/*
 * Wraps one nullable privacy string under the JSON key "privacy".
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class UpdatePrivacyData
    (
    @Json(name = "privacy")
    val privacy: String?
)
