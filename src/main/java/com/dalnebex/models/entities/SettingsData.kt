package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * The settings payload as far as the app reads it. stripe is non-null for its readers; a reply
 * without it keeps an empty key, which is not stored.
 */
data class SettingsData(
    @Json(name = "stripe") var stripe: StripeKey = StripeKey("")
)
