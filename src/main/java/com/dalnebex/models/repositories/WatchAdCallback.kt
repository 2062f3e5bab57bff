/*
 * Checks the reply to a watch-ad settings request and reports only problems. A non-2xx response, a
 * body whose status is not "success", or a transport failure each set an ERROR state on
 * requestStateEvent. A successful reply changes no state.
 */
package com.dalnebex.models.repositories

import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.WatchAdSettingResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatchAdCallback(private val repository: ProfileRepository) :
    Callback<WatchAdSettingResult> {
    override fun onResponse(
        call: Call<WatchAdSettingResult>?,
        response: Response<WatchAdSettingResult>?
    ) {
        repository.let {
            if (response?.isSuccessful == true) {
                if (response.body()!!.status == "error") {
                    it.requestStateEvent.value =
                        RequestState.ERROR(Throwable(response.body()!!.message))
                } else {

                    // Together with the check above, every status except "success", null included,
                    // ends in an error carrying the body's message.
                    if (response.body()!!.status != "success") {
                        it.requestStateEvent.value =
                            RequestState.ERROR(Throwable(response.body()!!.message))
                    }
                }
            } else {
                it.requestStateEvent.value =
                    RequestState.ERROR(Throwable("Internal server error"))
            }
        }
    }

    override fun onFailure(call: Call<WatchAdSettingResult>?, t: Throwable?) {
        // The transport failure's message is wrapped in a new Throwable.
        repository.requestStateEvent.value = RequestState.ERROR(Throwable(t!!.message))
    }
}
