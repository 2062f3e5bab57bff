// Stand-in for Crashlytics 2 (Fabric, not served): the crash-reporting kit handed to Fabric.with; nothing is uploaded.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

/** The kit the app builds around a {@link CrashlyticsCore} and starts with Fabric.with. */
public class Crashlytics extends Kit {

    public static class Builder {
        /** The app reports nothing through the core, so it is not kept. */
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }

    Crashlytics() {
    }
}
