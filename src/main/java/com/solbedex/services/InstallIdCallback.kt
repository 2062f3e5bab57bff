/*
 * Handles the reply to the install-ID request. A non-null body stores its id in
 * SolbedexSettingsManager and starts tracking through service.initTracking. A network failure or a
 * null body schedules retryInstallIdAfterDelay, which calls service.getInstallID again with the
 * same account key and secret. The key and secret are kept only to pass them on to that retry.
 */
package com.solbedex.services

import android.util.Log
import com.solbedex.api.InstallIdResponse
import com.solbedex.managers.ExceptionReporter
import com.solbedex.managers.SolbedexSettingsManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InstallIdCallback(
    private val service: SolbedexService,
    private val accountKey: String,
    private val accountSecret: String
) : Callback<InstallIdResponse> {

    override fun onFailure(call: Call<InstallIdResponse>, t: Throwable) {
        if (service.devMode) {
            Log.d(service.TAG, "Getting Install ID has failed!")
        }

        val dur = service.attemptRetryInverval
        if (service.devMode) {
            Log.d(service.TAG, "Getting Install ID after $dur seconds")
        }
        // The retry runs in GlobalScope and is not tied to the service's lifetime.
        GlobalScope.async {
            retryInstallIdAfterDelay(service, dur, accountKey, accountSecret)
        }
    }

    override fun onResponse(call: Call<InstallIdResponse>, response: Response<InstallIdResponse>) {
        if (service.devMode) {
            // This logs the Response object's string form, not the parsed body.
            Log.d(service.TAG, "Response body:$response")
            Log.d(service.TAG, "Response.isSuccessful().:" + response.isSuccessful)
        }

        if (response.body() != null) {
            val installIdResponse = response.body()
            if (service.devMode) {
                Log.d(service.TAG, "Getting Install ID has succeeded!")
                Log.d(service.TAG, "" + installIdResponse!!.id)
            }
            service.clearAttempts()
            // The id is saved before initTracking runs, so tracking starts with the new install ID
            // already stored.
            SolbedexSettingsManager.getInstance(service.mCtx).installId = installIdResponse!!.id
            service.initTracking()
        } else {
            if (service.devMode) {
                Log.d(service.TAG, "Wrong Install ID!")
            }
            // Each null body both reports an error and schedules another attempt, so repeated null
            // bodies give one report per attempt.
            ExceptionReporter.report(
                service.mCtx,
                service.mRetrofit,
                NullPointerException("responce.body is null"),
                HashMap()
            )

            val dur = service.attemptRetryInverval
            if (service.devMode) {
                Log.d(service.TAG, "Getting Install ID after $dur seconds")
            }
            GlobalScope.async {
                retryInstallIdAfterDelay(service, dur, accountKey, accountSecret)
            }
        }
    }
}
