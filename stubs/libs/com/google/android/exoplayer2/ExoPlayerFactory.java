// Stand-in for ExoPlayer 2.9's ExoPlayerFactory (removed from the served 2.14.2): builds a 2.14.2 SimpleExoPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/** The 2.9 factory calls, answered with SimpleExoPlayer.Builder. */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }
}
