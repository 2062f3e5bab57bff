// Stand-in for ExoPlayer 2.9's ExtractorMediaSource (removed from the served 2.14.2): its Factory makes a 2.14.2 ProgressiveMediaSource.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/** Progressive media (a plain file or URL read through extractors), now ProgressiveMediaSource. */
public final class ExtractorMediaSource {

    private ExtractorMediaSource() {
    }

    public static final class Factory {
        private final ProgressiveMediaSource.Factory delegate;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.delegate = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public MediaSource createMediaSource(Uri uri) {
            return delegate.createMediaSource(uri);
        }
    }
}
