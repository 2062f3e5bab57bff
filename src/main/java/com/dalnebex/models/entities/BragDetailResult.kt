/*
 * Holds a Moshi-decoded response whose data key carries a single Brag, alongside status, message
 * and api.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class BragDetailResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: Brag?
){
    /**
     * Prints only status and message, separated by two spaces.
     */
    override fun toString(): String {
        return "$status  $message"
    }
}
