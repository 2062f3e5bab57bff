package com.dalnebex.modules.imagepicker.model.data

/**
 * One folder of the gallery picker: its name as shown in the album spinner and its files, in the
 * order the presenter adds them (newest first).
 */
class Album(val folderName: String) {
    val images: MutableList<FileCursor> = ArrayList()
}
