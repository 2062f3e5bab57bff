/*
 * Moshi-mapped status/message/api envelope; data is typed Any?, so its JSON shape stays untyped.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

class CommentDeleteResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: Any?)
