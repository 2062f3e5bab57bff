package com.dalnebex.modules.videocompressor;

/**
 * All configurations of the video compressor module.
 */

public class Config {
    public static final String VIDEO_COMPRESSOR_APPLICATION_DIR_NAME = "Stories";
    public static final String VIDEO_COMPRESSOR_COMPRESSED_VIDEOS_DIR = "";
    /**
     * Slashes on both ends let it join path segments directly.
     */
    public static final String VIDEO_COMPRESSOR_TEMP_DIR = "/Temp/";

}
