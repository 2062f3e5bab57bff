package com.solbedex

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.solbedex.services.SolbedexService

import java.util.TimerTask

class WorkerEnqueueTask(val service: SolbedexUserService): TimerTask() {

    /**
     * Runs on the Timer's own thread. KEEP drops this request while a "solbedex_worker" job is
     * still pending or running.
     */
    override fun run() {
        val workRequest = OneTimeWorkRequest.Builder(SolbedexService::class.java)
            .addTag(SolbedexService::class.java.name)
            .build()
        WorkManager.getInstance(service.applicationContext).enqueueUniqueWork("solbedex_worker",
            ExistingWorkPolicy.KEEP, workRequest)
    }
}
