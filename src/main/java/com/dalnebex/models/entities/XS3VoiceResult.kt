/*
 * Holds a voice caption path and a free-form status string, both nullable.
 */
package com.dalnebex.models.entities

data class XS3VoiceResult(
    var voiceCaptionPath: String?,
    var status: String?
)
