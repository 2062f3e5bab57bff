/*
 * Mutable width-and-height pair; (-1, -1) marks a video size that could not be read.
 */
package com.dalnebex.modules.S3Transfer;

public class VDim {
    public int width, height;

    public VDim(int width, int height) {
        this.height = height;
        this.width = width;
    }
}
