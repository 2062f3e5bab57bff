/*
 * Moshi response envelope whose data is a non-nullable JellyResult wrapping one Jelly.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

class JellyBragResult(
    @Json(name = "status")
    var status: String?,
    @Json(name = "message")
    var message: String?,
    @Json(name = "api")
    var api: String?,
    @Json(name = "data")
    var data: JellyResult
)
