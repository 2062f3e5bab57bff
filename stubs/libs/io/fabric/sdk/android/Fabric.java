// Stand-in for the Fabric SDK (not served): takes the app's kits in process; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * There is no backend, and the app asks nothing of Fabric or its kits after {@link #with}, so
 * starting them needs no further work here.
 */
public final class Fabric {

    private static Fabric singleton;

    private Fabric() {
    }

    /** Later calls return the first instance. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        return singleton;
    }
}
