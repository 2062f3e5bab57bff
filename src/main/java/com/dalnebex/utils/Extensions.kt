/*
 * Small view and string helpers: dp-to-pixel conversion, avatar loading with a border that marks
 * merchants, Java-style unicode escaping and unescaping, and lookup of the launcher activity
 * class.
 */
package com.dalnebex.utils

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import com.dalnebex.R
import com.dalnebex.loadFromUrl
import com.dalnebex.models.entities.User
import de.hdodenhof.circleimageview.CircleImageView
import org.apache.commons.lang3.StringEscapeUtils
import org.apache.commons.lang3.text.translate.JavaUnicodeEscaper
import timber.log.Timber

private val unicodeEscaper = JavaUnicodeEscaper.outsideOf(0x20, 0x7f)

fun Float.toPixel(context: Context) = this * context.resources.displayMetrics.density

/**
 * Truncates: for example, 3 at density 2.75 is 8.25, so 8 px.
 */
fun Int.toPixel(context: Context) = toFloat().toPixel(context).toInt()

fun CircleImageView.setUser(user: User, merchantBorder: Int = 3, nonMerchantBorder: Int = 1) {
    loadFromUrl(user.user_image)
    updateMerchantUi(user, merchantBorder, nonMerchantBorder)
}

fun CircleImageView.updateMerchantUi(user: User, merchantBorder: Int = 3, nonMerchantBorder: Int = 1) {
    // Only the exact string "1" marks a merchant; any other value gets the thinner gray border.
    val (width, color) = if (user.merchant == "1") merchantBorder to R.color.colorPrimary else nonMerchantBorder to R.color.light_gray
    borderWidth = width.toPixel(context)
    borderColor = ContextCompat.getColor(context, color)
}

fun String.unescapeUnicode(): String = try {
    StringEscapeUtils.unescapeJava(this)
} catch (e: IllegalArgumentException) {
    Timber.w(e)
    val first = indexOf("\\u")
    if (first >= 0) substring(0, first).escapeUnicode() else this
}

fun CharSequence.escapeUnicode(): String = unicodeEscaper.translate(this)

fun Context.getLauncherActivityClass() =
    packageManager.getLaunchIntentForPackage(packageName)?.component?.className?.let {
        try {
            Class.forName(it) as Class<out Activity>
        } catch (e: ClassNotFoundException) {
            null
        }
    }
