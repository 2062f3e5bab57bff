/*
 * Carries the nullable autoplay flag under the JSON key "autoplay".
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class UpdateAutoPlayData
    (

    @Json(name = "autoplay")
    val autoplay: Boolean?
)
