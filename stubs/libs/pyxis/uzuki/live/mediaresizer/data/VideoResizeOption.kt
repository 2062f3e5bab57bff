// Stand-in for the MediaResizer library (not served): video resize settings and their builder.
package pyxis.uzuki.live.mediaresizer.data

import pyxis.uzuki.live.mediaresizer.model.VideoResolutionType

class VideoResizeOption private constructor(
    val resolutionType: VideoResolutionType,
    val videoBitrate: Int,
    val audioBitrate: Int,
    val audioChannel: Int
) {
    class Builder {
        private var resolutionType = VideoResolutionType.AS480
        private var videoBitrate = 1000000
        private var audioBitrate = 128000
        private var audioChannel = -1

        fun setVideoResolutionType(type: VideoResolutionType) = apply { resolutionType = type }
        fun setVideoBitrate(bitrate: Int) = apply { videoBitrate = bitrate }
        fun setAudioBitrate(bitrate: Int) = apply { audioBitrate = bitrate }
        /** -1 keeps the source channel count. */
        fun setAudioChannel(channel: Int) = apply { audioChannel = channel }
        fun build() = VideoResizeOption(resolutionType, videoBitrate, audioBitrate, audioChannel)
    }
}
