// Stand-in for the K4LVideoTrimmer library (not served): video readiness callback.
package com.video_trim.interfaces;

public interface OnK4LVideoListener {
    /** The video is loaded and its duration is known. */
    void onVideoPrepared();
}
