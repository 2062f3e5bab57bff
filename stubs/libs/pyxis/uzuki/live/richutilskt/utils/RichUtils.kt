// Stand-in for RichUtilsKt (not served): the Context.inflate extension and toFile helpers the app calls.
package pyxis.uzuki.live.richutilskt.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import java.io.File

/** Inflates [resId] with this context, without a parent. */
fun Context.inflate(@LayoutRes resId: Int): View =
    LayoutInflater.from(this).inflate(resId, null, false)

/** The File for this path. */
fun String.toFile(): File = File(this)

/** Static facade, called as RichUtils.toFile(path). */
object RichUtils {
    @JvmStatic
    fun toFile(path: String): File = File(path)
}
