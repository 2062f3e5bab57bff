/*
 * Periodic rescan step: clears every pending callback on the manager's handler, starts ranging
 * again, then queues the manager's rescanTask five seconds later.
 */
package com.solbedex.managers;

final class BeaconRescanTask implements Runnable {
    final SolbedexBeaconManager manager;

    BeaconRescanTask(SolbedexBeaconManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.handler.removeCallbacksAndMessages(null);
        SolbedexBeaconManager.startRangingOf(this.manager);
        this.manager.handler.postDelayed(this.manager.rescanTask, 5000L);
    }
}
