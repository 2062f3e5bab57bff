/*
 * Retrofit callback for the instance ID update: transport failures are only logged in dev mode, a
 * response body's id is only logged, and a missing body is also sent to ExceptionReporter.
 */
package com.solbedex.services

import android.util.Log
import com.solbedex.api.InstallIdResponse
import com.solbedex.managers.ExceptionReporter
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InstanceIdCallback(private val service: SolbedexService) : Callback<InstallIdResponse?> {
    override fun onFailure(call: Call<InstallIdResponse?>, t: Throwable) {
        if (service.devMode) {
            Log.d(service.TAG, "Updating Instance ID has failed!")
        }
    }

    override fun onResponse(
        call: Call<InstallIdResponse?>,
        response: Response<InstallIdResponse?>
    ) {
        // Retrofit gives a null body for non-2xx responses as well, so HTTP errors and empty
        // successful bodies both take the else branch and are reported with a synthetic
        // NullPointerException and an empty parameter map.
        if (response.body() != null) {
            val apiResponse = response.body()

            if (service.devMode) {
                Log.d(
                    service.TAG,
                    "Updating Instance ID has succeeded!"
                )
                Log.d(service.TAG, "${apiResponse!!.id}")
            }
        } else {

            if (service.devMode) {
                Log.d(service.TAG, "Updating Instance ID has failed!")
            }

            val params: MutableMap<String, String> = HashMap<String, String>()

            ExceptionReporter.report(
                service.mCtx,
                service.mRetrofit,
                NullPointerException("responce.body is null"),
                params
            )
        }
    }
}
