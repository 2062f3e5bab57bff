// Stand-in for the picker.gallery library (not served): its logging helper.
package com.picker.gallery.utils;

import android.util.Log;

/** Thin wrapper over android.util.Log. */
public final class MLog {
    private MLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
