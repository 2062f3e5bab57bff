/*
 * Holds an immutable width and height; RESOLUTION_720P is the 1280 by 720 size VideoResamplerAlone
 * starts with.
 */
package com.dalnebex.videocompress;

/**
 * An output size for VideoResamplerAlone, in pixels.
 */
public class ResolutionAlone {

    public static final ResolutionAlone RESOLUTION_720P = new ResolutionAlone(1280, 720);

    private final int width;
    private final int height;

    public ResolutionAlone(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
