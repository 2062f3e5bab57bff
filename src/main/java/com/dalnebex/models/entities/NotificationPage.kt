/*
 * Holds the page key Moshi reads, as a nullable String.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class NotificationPage(@Json(name = "page") val page: String?)
