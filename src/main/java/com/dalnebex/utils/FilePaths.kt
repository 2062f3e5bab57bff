package com.dalnebex.utils

import com.dalnebex.App

import java.io.File

/**
 * Directories for files the app records or saves.
 */
object FilePaths {

    private const val WHATJELLY_DIR = "WhatJelly"

    /**
     * Absolute path of the folder for recorded audio clips: "WhatJelly" in the app's external files
     * directory (its internal files directory when there is no external storage). Created on
     * first use. Before the App has started, the system temp directory is used instead.
     */
    val WHATJELLY: String
        get() {
            val base = try {
                val app = App.instance
                app.getExternalFilesDir(null) ?: app.filesDir
            } catch (e: UninitializedPropertyAccessException) {
                File(System.getProperty("java.io.tmpdir") ?: ".")
            }
            val dir = File(base, WHATJELLY_DIR)
            if (!dir.exists()) dir.mkdirs()
            return dir.absolutePath
        }
}
