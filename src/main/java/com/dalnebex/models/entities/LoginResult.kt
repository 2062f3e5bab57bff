package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * @Description: This is login model result page of application
 */
data class LoginResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: Any?
)
{
    /**
     * Leaves out api; data prints through its own toString, so null shows "null".
     */
    override fun toString(): String {
        return "$status $message $data"
    }
}
