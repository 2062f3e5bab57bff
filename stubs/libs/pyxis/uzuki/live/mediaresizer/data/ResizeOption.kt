// Stand-in for the MediaResizer library (not served): what to resize, where to write it, and the result callback.
package pyxis.uzuki.live.mediaresizer.data

import pyxis.uzuki.live.mediaresizer.model.MediaType

class ResizeOption private constructor(
    val mediaType: MediaType,
    val targetPath: String,
    val outputPath: String,
    val videoResizeOption: VideoResizeOption?,
    /** Called on the main thread with (state, path): see MediaResizer.RESIZE_SUCCESS / RESIZE_FAIL. */
    val callback: ((Int, String) -> Unit)?
) {
    class Builder {
        private var mediaType = MediaType.IMAGE
        private var targetPath = ""
        private var outputPath = ""
        private var videoResizeOption: VideoResizeOption? = null
        private var callback: ((Int, String) -> Unit)? = null

        fun setMediaType(type: MediaType) = apply { mediaType = type }
        /** Source: a file path, or a file:// or content:// uri string. */
        fun setTargetPath(path: String) = apply { targetPath = path }
        fun setOutputPath(path: String) = apply { outputPath = path }
        fun setVideoResizeOption(option: VideoResizeOption) = apply { videoResizeOption = option }
        fun setCallback(callback: (Int, String) -> Unit) = apply { this.callback = callback }
        fun build() = ResizeOption(mediaType, targetPath, outputPath, videoResizeOption, callback)
    }
}
