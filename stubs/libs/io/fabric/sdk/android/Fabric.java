// Stand-in for the Fabric SDK (not served): starts the given kits in process; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Holds the kits started with {@link #with}. There is no backend; nothing leaves the process. */
public final class Fabric {

    private static Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    /** Starts the kits once; later calls return the first instance. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            List<Kit> list = new ArrayList<>();
            if (kits != null) {
                for (Kit k : kits) {
                    if (k != null) {
                        k.onStart(app);
                        list.add(k);
                    }
                }
            }
            singleton = new Fabric(app, Collections.unmodifiableList(list));
        }
        return singleton;
    }

    public static synchronized boolean isInitialized() {
        return singleton != null;
    }

    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        if (singleton == null) {
            return null;
        }
        for (Kit k : singleton.kits) {
            if (type.isInstance(k)) {
                return type.cast(k);
            }
        }
        return null;
    }

    public Context getContext() {
        return context;
    }

    public List<Kit> getKits() {
        return kits;
    }
}
