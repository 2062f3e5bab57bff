/*
 * Maps a Moshi response in which api is a nullable Boolean and data is a plain string rather than
 * an object.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class BraintreeTokenResult(
    @Json(name = "status") val status: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "api") val api: Boolean?,
    @Json(name = "data") val data: String?,
) {
    override fun toString(): String {
        return "BraintreeTokenResult(status=$status, message=$message, api=$api, data=$data)"
    }
}
