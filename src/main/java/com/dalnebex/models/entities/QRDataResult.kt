/*
 * Response model whose four nullable string fields Moshi fills from the matching JSON keys.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class QRDataResult(
    @Json(name = "message")
    val message: String?,
    @Json(name = "api")
    val api: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "data")
    val data: String?
)
