package com.solbedex.callbacks;

import com.solbedex.classes.SolbedexError;

/**
 * Given to SolbeDex.Builder and passed to SolbedexSettings when build() runs.
 */
public interface SolbedexServiceCallback {
    void onStarted();

    void onStopped();

    void onError(SolbedexError error);
}
