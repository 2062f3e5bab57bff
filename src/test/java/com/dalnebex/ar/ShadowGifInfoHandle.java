package com.dalnebex.ar;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * android-gif-drawable decodes in its native library, which the host can't load: this shadow of its
 * decoder handle skips the library and reads only the GIF's header (the size), so GifDrawable can
 * be made and shown; frames stay blank.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle")
public class ShadowGifInfoHandle {
    private int width = 1;
    private int height = 1;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        // Left open: closing an asset descriptor needs java.io opened to Robolectric, which this JVM doesn't do.
        InputStream in = afd.createInputStream();
        byte[] header = new byte[10];
        if (in.read(header) == 10 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F') {
            width = Math.max(1, (header[6] & 0xff) | (header[7] & 0xff) << 8);
            height = Math.max(1, (header[8] & 0xff) | (header[9] & 0xff) << 8);
        }
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }
}
