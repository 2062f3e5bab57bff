/*
 * Moshi-mapped JSON object carrying only a nullable comment_id.
 */
package com.dalnebex.models.entities

import com.squareup.moshi.Json

class CommentDeleteData(
        @Json(name = "comment_id") val comment_id: String?)
