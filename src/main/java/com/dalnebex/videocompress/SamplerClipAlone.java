package com.dalnebex.videocompress;

import android.net.Uri;

/**
 * One input video of VideoResamplerAlone: a file:// uri or a plain path.
 */
public class SamplerClipAlone {

    private final Uri uri;

    public SamplerClipAlone(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** The file path of the clip. */
    String getPath() {
        return uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
