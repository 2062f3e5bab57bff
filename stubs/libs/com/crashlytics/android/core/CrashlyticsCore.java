// Stand-in for Crashlytics 2 (Fabric, not served): the core crash-reporting kit; nothing is uploaded.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

/** Core kit. The app logs nothing through it, so the disabled flag has nothing to switch. */
public class CrashlyticsCore extends Kit {

    public static class Builder {
        public Builder disabled(boolean isDisabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }

    CrashlyticsCore() {
    }
}
