package com.dalnebex.modules.materialcamera.util

import android.graphics.Bitmap
import com.dalnebex.modules.materialcamera.ICallback
import com.dalnebex.utils.MediaUtil
import java.io.File

/**
 * Bitmap helpers of the capture screens.
 */
object ImageUtil {

    /**
     * Writes bitmap to file off the main thread (JPEG unless the name ends in .png or .webp) and
     * then calls callback.done on the main thread with null, or with the failure (also when bitmap
     * is null).
     */
    @JvmStatic
    fun saveToDiskAsync(bitmap: Bitmap?, file: File, callback: ICallback?) {
        MediaUtil.saveBitmapToDisk(bitmap, file, callback)
    }
}
