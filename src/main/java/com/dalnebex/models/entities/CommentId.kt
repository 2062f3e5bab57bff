/*
 * Holds a single non-null comment_id, decoded as CommentResult's data.
 */
package com.dalnebex.models.entities

data class CommentId (
    var comment_id: String)
