package com.dalnebex.models.entities

import com.squareup.moshi.Json

/**
 * @Description: This is logout data model page of application
 */

class LogoutData(@Json(name = "device_token")val device_token: String?,
                 @Json(name = "device_type")val device_type: String?)
