package com.solbedex.services

import android.os.SystemClock

/**
 * Watches the GPS update job SolbedexService starts while it waits for activity-recognition
 * events. The job counts as pending until its interval has passed; idle mode lasts from startJob
 * until a regular update is requested or movement ends it.
 */
internal class GpsScheduler {
    private var jobDueAt = 0L
    private var idleMode = false

    /**
     * True when no job was started or the started job's interval has passed.
     */
    fun isJobIdle(): Boolean = SystemClock.elapsedRealtime() >= jobDueAt

    /**
     * A GPS update is due in [interval] seconds; GPS waits for recognition events until then.
     */
    fun startJob(interval: Int) {
        jobDueAt = SystemClock.elapsedRealtime() + interval * 1000L
        idleMode = true
    }

    /**
     * A regular (fence-driven) update was requested, so GPS is no longer waiting for recognition.
     */
    fun onUpdateRequested() {
        idleMode = false
    }

    fun isIdleMode(): Boolean = idleMode

    /**
     * Movement was recognised: the waiting job is dropped so the caller can ask for a fix at once.
     */
    fun exitIdleMode() {
        idleMode = false
        jobDueAt = 0L
    }
}
