package com.dalnebex.utils

/**
 * State shared between the upload screens and the video trimmer.
 */
object ImageUtils {

    /**
     * True once the media being uploaded has been trimmed; the upload screens reset it when they
     * start over with new media.
     */
    @JvmStatic
    var isTrimmed: Boolean = false
}
