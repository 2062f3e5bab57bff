// Stand-in for the K4LVideoTrimmer library (not served): results of a trim.
package com.video_trim.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    /** Saving began. */
    void onTrimStarted();

    /** The trimmed file (a file:// uri). */
    void getResult(Uri uri);

    /** The user cancelled. */
    void cancelAction();

    void onError(String message);
}
