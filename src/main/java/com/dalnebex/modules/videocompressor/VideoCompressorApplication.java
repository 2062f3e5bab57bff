/*
 * Application subclass that creates the compressor's application folder once at process start,
 * after the framework's own onCreate.
 */
package com.dalnebex.modules.videocompressor;

import android.app.Application;

import com.dalnebex.modules.videocompressor.file.FileUtils;

/**
 * Application class for video compressor module.
 */

public class VideoCompressorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FileUtils.createApplicationFolder();
    }
}
