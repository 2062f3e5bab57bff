package com.dalnebex.modules.imagepicker.model.data

import java.io.Serializable

/**
 * One image or video row of the MediaStore files table: its id, display name and absolute path.
 * The all-items album also keeps the media type, size in bytes and duration in milliseconds;
 * folder albums leave them at 0.
 */
data class FileCursor(
    val id: Long,
    val displayName: String?,
    val path: String,
    val mediaType: Int = 0,
    val size: Int = 0,
    val duration: Int = 0
) : Serializable
