/*
 * Moshi maps the JSON jelly field onto a required Jelly object.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

class JellyResult(
        @Json(name = "jelly")
    var jelly: Jelly
)
