package com.dalnebex.modules.materialcamera.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * File and time helpers of the capture screens.
 */
object CameraUtil {

    /**
     * A new empty file named prefix + time stamp + extension, in the folder dest or, when dest is
     * null, in the app's own pictures folder (its files folder when there is no external storage).
     * The folder is created when missing. For example (ctx, null, "IMG_", ".jpg") gives
     * ".../Pictures/IMG_20200131_142501_123.jpg".
     */
    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class)
    fun makeTempFile(context: Context, dest: String?, prefix: String, extension: String = ".jpg"): File {
        val dir = if (dest != null) File(dest)
        else context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures")
        if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw IOException("Cannot create $dir")
        }
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
        var file = File(dir, prefix + stamp + extension)
        var n = 1
        while (!file.createNewFile()) {
            file = File(dir, prefix + stamp + "_" + n++ + extension)
        }
        return file
    }

    /**
     * A duration as "mm:ss", with the hours in front ("h:mm:ss") from one hour on: 0 gives "00:00",
     * 9000 gives "00:09", 3723000 gives "1:02:03". Negative values count as zero.
     */
    @JvmStatic
    fun getDurationString(durationMs: Long): String {
        val totalSeconds = Math.max(0L, durationMs) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
