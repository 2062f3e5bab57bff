package com.solbedex.managers;

/**
 * Runs 10 s after updates were requested and processes whatever fixes have arrived.
 */
final class GpsUpdateTimeoutTask implements Runnable {
    final SolbedexGPSManager manager;

    GpsUpdateTimeoutTask(SolbedexGPSManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.processLocations();
    }
}
