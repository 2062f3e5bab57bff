/*
 * Groups five nullable strings: a name, two API values and two URLs.
 */
package com.dalnebex.models.entities

data class CloudinarySettings(
    var name: String?,
    var api: String?,
    var api_secret: String?,
    var url: String?,
    var secure_url: String?
)
