/*
 * Moshi maps a full name, email, known_as and category to JSON, and all four are nullable vars.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class VipJsonBody(
        @Json(name = "full_name") var full_name:String?,
        @Json(name= "email") var email:String?,
        @Json(name = "known_as") var known_as:String?,
        @Json(name = "category") var category:String?
        )
