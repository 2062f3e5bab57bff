// Stand-in for the MediaResizer library (not served): target video resolutions.
package pyxis.uzuki.live.mediaresizer.model

enum class VideoResolutionType {
    /** 480 x 854. */
    AS480
}
