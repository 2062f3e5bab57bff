/*
 * Handles the country-list reply to the call sent by countryCodeCoroutine. Country data goes to
 * mobileCodeResponseLiveData, and every failure becomes an ERROR state on the repository's
 * requestStateEvent.
 */
package com.dalnebex.models.repositories

import android.util.Log
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.CountryCodeResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CountryCodeCallback(private val repository: ProfileRepository) :
    Callback<CountryCodeResult> {
    override fun onResponse(
        call: Call<CountryCodeResult>?,
        response: Response<CountryCodeResult>?
    ) {
        repository.let {
            if (response?.isSuccessful == true) {
                // A successful HTTP reply can still report failure, but only the exact status
                // "error" counts as one; any other status is taken as data.
                if (response.body()!!.status == "error") {
                    it.requestStateEvent.value = RequestState.ERROR(Throwable(response.body()!!.message))
                } else {
                    it.mobileCodeResponseLiveData.postValue(response.body())
                }
            } else {
                // Any non-2xx response gets this fixed message and its error body is not read.
                it.requestStateEvent.value =
                        RequestState.ERROR(Throwable("Internal server error"))
            }
        }
    }

    override fun onFailure(call: Call<CountryCodeResult>?, t: Throwable?) {
        Log.d("test","error")
        // A transport failure's message is wrapped in a new Throwable.
        repository.requestStateEvent.value = RequestState.ERROR(Throwable(t!!.message))
    }
}
