/*
 * Holds the old password, the new password and its confirmation under snake_case JSON keys; every
 * field may be null.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class UpdatePasswordData
    (

    @Json(name = "old_password")
    val old_password: String?,

    @Json(name = "new_password")
    val new_password: String?,

    @Json(name = "new_password_confirmation")
    val new_password_confirmation: String?
)
