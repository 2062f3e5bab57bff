// Stand-in for Crashlytics 2 (Fabric, not served): the core crash-reporting kit; reports stay in the process.
package com.crashlytics.android.core;

import android.util.Log;

import io.fabric.sdk.android.Kit;

/** Core kit. When enabled, logged exceptions go to logcat only; nothing is uploaded. */
public class CrashlyticsCore extends Kit {

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }

    private final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void logException(Throwable throwable) {
        if (!disabled && throwable != null) {
            Log.w("CrashlyticsCore", "logged exception", throwable);
        }
    }
}
