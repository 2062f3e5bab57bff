// Stand-in for the MediaResizer library (not served): target video resolutions (short side x long side).
package pyxis.uzuki.live.mediaresizer.model

enum class VideoResolutionType(val width: Int, val height: Int) {
    AS480(480, 854),
    AS720(720, 1280),
    AS1080(1080, 1920)
}
