package com.dalnebex.modules.videocompressor.file;

import android.os.Environment;

import com.dalnebex.modules.videocompressor.Config;

import java.io.File;

/**
 * Folders of the video compressor module, under the shared external storage.
 */
public class FileUtils {

    /**
     * Creates the module's folder tree: Config.VIDEO_COMPRESSOR_APPLICATION_DIR_NAME with its
     * compressed-videos and temp folders. Returns whether they all exist afterwards.
     */
    public static boolean createApplicationFolder() {
        File root = new File(Environment.getExternalStorageDirectory(), Config.VIDEO_COMPRESSOR_APPLICATION_DIR_NAME);
        File compressed = new File(root, Config.VIDEO_COMPRESSOR_COMPRESSED_VIDEOS_DIR);
        File temp = new File(root, Config.VIDEO_COMPRESSOR_TEMP_DIR);
        boolean ok = true;
        for (File dir : new File[]{root, compressed, temp}) {
            ok &= dir.isDirectory() || dir.mkdirs();
        }
        return ok;
    }
}
