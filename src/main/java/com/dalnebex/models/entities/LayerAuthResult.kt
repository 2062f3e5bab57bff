/*
 * Moshi response envelope of status, message and api strings, with a plain nullable string as
 * data.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class LayerAuthResult(
    @Json(name = "status")
    var status: String?,
    @Json(name = "message")
    var message: String?,
    @Json(name = "api")
    var api: String?,
    @Json(name = "data")
    var data: String?
)
