/*
 * Wraps a nullable user id that Moshi maps to the user_id key.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class BraintreeTokenData(
    @Json(name= "user_id") val user_id: String?
){
    override fun toString(): String {
        return "BraintreeTokenData(user_id=$user_id)"
    }
}
