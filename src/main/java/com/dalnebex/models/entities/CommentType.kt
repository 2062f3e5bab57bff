/*
 * Holds three comment type strings, each with its own default value.
 */
package com.dalnebex.models.entities

data class CommentType(
    var text: String = "text",
    var sticker: String = "sticky",
    var audio: String = "audio")
