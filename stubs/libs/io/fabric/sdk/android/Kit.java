// Stand-in for the Fabric SDK (not served): a kit that Fabric.with(...) starts.
package io.fabric.sdk.android;

import android.content.Context;

/** A unit Fabric starts with the application context. */
public abstract class Kit {

    private Context context;

    /** Called once by Fabric.with. */
    protected void onStart(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
