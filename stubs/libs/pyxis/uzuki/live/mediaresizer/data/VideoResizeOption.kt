// Stand-in for the MediaResizer library (not served): video resize settings and their builder.
package pyxis.uzuki.live.mediaresizer.data

import pyxis.uzuki.live.mediaresizer.model.VideoResolutionType

/** The settings the app passes; MediaResizer copies without re-encoding, so none is kept. */
class VideoResizeOption private constructor() {
    class Builder {
        fun setVideoResolutionType(type: VideoResolutionType) = this
        fun setVideoBitrate(bitrate: Int) = this
        fun setAudioBitrate(bitrate: Int) = this
        fun setAudioChannel(channel: Int) = this
        fun build() = VideoResizeOption()
    }
}
