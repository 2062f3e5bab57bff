package com.solbedex.services

import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo

import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.solbedex.managers.SolbedexSettingsManager

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Extension of [SolbedexService].
 * [Coroutine] prepairs Retrofit instance with a logging interceptor.
 * Then it creates [ServiceReceiver] and registres it in the application context with filters.
 * Then this coroutine launches separated async coroutine that calls onStart and waits for it
 * and for the worker lock job. Then it starts one time request for [SolbedexService] with 1 min delay through
 * [WorkManager]. Finally it unregisters the receiver, cancels GPS and beacon updates and the timer,
 * and notifies the service callback that it stopped.
 */
internal suspend fun SolbedexService.serviceSetupCoroutine() {

    // The worker lock is taken first and awaited only after onStart, before the next run is
    // scheduled.
    workJob = lockWorker()

    val loggingInterceptor = HttpLoggingInterceptor()
    // BODY logs full request and response bodies; it is used only in debuggable builds.
    loggingInterceptor.level =
        if ((applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            HttpLoggingInterceptor.Level.BODY
        else
            HttpLoggingInterceptor.Level.NONE

    val okHttpClient = OkHttpClient.Builder()
    // MODERN_TLS together with CLEARTEXT accepts both https and plain http base URLs.
    okHttpClient
        .readTimeout(15, TimeUnit.SECONDS)
        .connectTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(loggingInterceptor)
        .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))

    retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    // The flag prevents a second receiver from being registered.
    if (!receiverRegistered) {
        receiver = ServiceReceiver()
        // The first two actions must match the strings GpsManagerSchedulerService broadcasts;
        // RECEIVER_NOT_EXPORTED accepts only this app's own broadcasts.
        applicationContext.registerReceiver(receiver, with(IntentFilter()) {
            addAction("BroadcastInitLocation")
            addAction("BroadcastCurrentLocation")
            addAction("BroadcastBeaconUpdate")
            addAction("SOLBEDEX_NEW_INSTANCE_ID")
            addAction("SOLBEDEX_UPDATE_FENCES")
            this
        }, Context.RECEIVER_NOT_EXPORTED)
        receiverRegistered = true
    }

    checkRecognitionStatus()
    init()

    // onStart runs on the IO dispatcher and is awaited, so teardown below starts only after it
    // returns.
    GlobalScope.async(Dispatchers.IO) {
        onStart()
    }.await()

    workJob?.join()

    val workerRequest =
        OneTimeWorkRequest.Builder(SolbedexService::class.java)
            .addTag(SolbedexService::class.java.name)
            .setInitialDelay(1, TimeUnit.MINUTES)
            .build()
    // REPLACE under the unique name keeps a single pending next run, due one minute later.
    WorkManager.getInstance(applicationContext)
        .enqueueUniqueWork("solbedex_worker", ExistingWorkPolicy.REPLACE, workerRequest)

    // From here on, broadcasts are no longer received; the flag is reset so the next setup
    // registers again.
    if (receiverRegistered) {
        receiver?.let {
            applicationContext.unregisterReceiver(it)
        }
        receiverRegistered = false
    }
    cancelGPSUpdate()
    cancelBeaconUpdate()
    dwellTimer?.cancel()

    // The callback is told last, after updates and the timer are cancelled.
    if (SolbedexSettingsManager.getInstance(mCtx).serviceCallback != null) {
        SolbedexSettingsManager.getInstance(mCtx).serviceCallback.onStopped()
    }
}
