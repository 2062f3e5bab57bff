/*
 * Callback interface through which a video player reports its current playback position together
 * with the total duration.
 */
package com.dalnebex.modules.easyvideoplayer;

public interface EasyVideoProgressCallback {

    void onVideoProgressUpdate(int currentPosition, int totalDuration);
}
