// Stand-in for RichUtilsKt (not served): the inflate(...) extensions and toFile helpers the app calls.
package pyxis.uzuki.live.richutilskt.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import java.io.File

/** Inflates [resId] with this context; not attached unless [attachToRoot] and [root] say so. */
@JvmOverloads
fun Context.inflate(@LayoutRes resId: Int, root: ViewGroup? = null, attachToRoot: Boolean = false): View =
    LayoutInflater.from(this).inflate(resId, root, attachToRoot)

/** Inflates [resId] using this group for layout params; not attached by default (adapter rows). */
@JvmOverloads
fun ViewGroup.inflate(@LayoutRes resId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(resId, this, attachToRoot)

/** The File for this path. */
fun String.toFile(): File = File(this)

/** Static facade, called as RichUtils.toFile(path). */
object RichUtils {
    @JvmStatic
    fun toFile(path: String): File = File(path)
}
