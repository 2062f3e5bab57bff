// Stand-in for the MediaResizer library (not served): kind of media a ResizeOption describes.
package pyxis.uzuki.live.mediaresizer.model

enum class MediaType {
    IMAGE, VIDEO
}
