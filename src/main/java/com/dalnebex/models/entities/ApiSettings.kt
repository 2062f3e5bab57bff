/*
 * Plain pair of nullable version and url strings, not parcelable.
 */
package com.dalnebex.models.entities

data class ApiSettings(
    var version: String?,
    var url: String?
)
