/*
 * Replaces the service's pending update coroutine with one that waits the given seconds and then
 * asks JobScheduler to run GpsManagerSchedulerService; success is logged only in dev mode.
 */
package com.solbedex.services

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.util.Log
import com.solbedex.managers.job.GpsManagerSchedulerService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class GpsUpdateJobLambda(
    private val service: SolbedexService,
    private val delaySeconds: Int
) : () -> Unit {
    override fun invoke() {
        // Cancelling the previous coroutine first means repeated calls restart the delay, so only
        // the latest request reaches the scheduler.
        service.updateJob?.cancel()

        service.updateJob = GlobalScope.launch {
            delay(delaySeconds * 1000L)

            val GPS_MANAGER_JOB_ID = 21
            val context: Context = service.applicationContext
            val isDebug = service.devMode
            val serviceName = ComponentName(context, GpsManagerSchedulerService::class.java)
            val builder = JobInfo.Builder(GPS_MANAGER_JOB_ID, serviceName)
            // A zero override deadline lets the job run as soon as possible, since no other
            // constraints are set.
            builder.setOverrideDeadline(0)
            val ret = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(builder.build())
            if (isDebug && ret == JobScheduler.RESULT_SUCCESS) {
                val TAG = "SolbedexGpsManagerSchedulerService"
                Log.d(TAG, "Gps update job scheduled successfully!")
            }
        }
    }
}
