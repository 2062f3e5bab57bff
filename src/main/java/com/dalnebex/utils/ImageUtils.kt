package com.dalnebex.utils

/**
 * State of the upload screens.
 */
object ImageUtils {

    /**
     * Whether the media being uploaded was trimmed. The upload screens reset it to false when they
     * start over with new media; nothing in the app sets it to true or reads it.
     */
    @JvmStatic
    var isTrimmed: Boolean = false
}
