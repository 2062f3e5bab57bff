// Stand-in for the MediaResizer library (not served): keeps the application context it needs for content uris.
package pyxis.uzuki.live.mediaresizer

import android.content.Context

object MediaResizerGlobal {
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun initializeApplication(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
