/*
 * Pairs nullable lists of User and Tag objects, taken from the JSON keys users and hashtags.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

data class SuggestData(
    @Json(name = "users") var users: List<User>?,
    @Json(name = "hashtags") var hashtags: List<Tag>?
)
