// Stand-in for the MediaResizer library (not served): what to resize, where to write it, and the result callback.
package pyxis.uzuki.live.mediaresizer.data

import pyxis.uzuki.live.mediaresizer.model.MediaType

/** MediaResizer copies without re-encoding, so the media type and video settings are not kept. */
class ResizeOption private constructor(
    val targetPath: String,
    val outputPath: String,
    /** Called on the main thread with (state, path): see MediaResizer.RESIZE_SUCCESS / RESIZE_FAIL. */
    val callback: ((Int, String) -> Unit)?
) {
    class Builder {
        private var targetPath = ""
        private var outputPath = ""
        private var callback: ((Int, String) -> Unit)? = null

        fun setMediaType(type: MediaType) = this
        /** Source: a file path, or a file:// or content:// uri string. */
        fun setTargetPath(path: String) = apply { targetPath = path }
        fun setOutputPath(path: String) = apply { outputPath = path }
        fun setVideoResizeOption(option: VideoResizeOption) = this
        fun setCallback(callback: (Int, String) -> Unit) = apply { this.callback = callback }
        fun build() = ResizeOption(targetPath, outputPath, callback)
    }
}
