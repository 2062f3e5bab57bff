/*
 * Carries one nullable public_key string, with no @Json key mapping applied.
 */
package com.dalnebex.models.entities

data class StripeKey (
    var public_key: String?
)
