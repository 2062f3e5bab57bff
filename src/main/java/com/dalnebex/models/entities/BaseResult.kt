/*
 * Moshi envelope whose Any? data decodes as plain maps, lists or scalars.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class BaseResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: Any?
)
