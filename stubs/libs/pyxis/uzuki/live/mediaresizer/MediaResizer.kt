// Stand-in for the MediaResizer library (not served): "resizes" by copying the source to the output path (no re-encoding on this host).
package pyxis.uzuki.live.mediaresizer

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import pyxis.uzuki.live.mediaresizer.data.ResizeOption
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object MediaResizer {
    const val RESIZE_SUCCESS = 0
    const val RESIZE_FAIL = 1

    /**
     * Copies option.targetPath to option.outputPath on a worker thread, then calls the callback on
     * the main thread: (RESIZE_SUCCESS, outputPath) on success, (RESIZE_FAIL, targetPath) on
     * failure so the caller keeps using the untouched source.
     */
    @JvmStatic
    fun process(option: ResizeOption) {
        val main = Handler(Looper.getMainLooper())
        Thread({
            var state = RESIZE_FAIL
            var result = option.targetPath
            try {
                val out = File(option.outputPath)
                out.parentFile?.mkdirs()
                openSource(option.targetPath).use { input ->
                    FileOutputStream(out).use { output -> input.copyTo(output) }
                }
                state = RESIZE_SUCCESS
                result = out.absolutePath
            } catch (e: Exception) {
                Log.e("MediaResizer", "resize failed for ${option.targetPath}", e)
            }
            val callback = option.callback
            if (callback != null) main.post { callback(state, result) }
        }, "MediaResizer").start()
    }

    private fun openSource(path: String): InputStream {
        val uri = Uri.parse(path)
        return when (uri.scheme) {
            null, "" -> File(path).inputStream()
            "file" -> File(uri.path ?: path).inputStream()
            else -> {
                val context = MediaResizerGlobal.context
                    ?: throw IllegalStateException("MediaResizerGlobal.initializeApplication was not called")
                context.contentResolver.openInputStream(uri)
                    ?: throw IllegalStateException("cannot open $path")
            }
        }
    }
}
