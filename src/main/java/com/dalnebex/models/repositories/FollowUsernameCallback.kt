/*
 * Turns the reply to a follow-username request into one RequestState. That state goes to the
 * repository's requestStateEvent and then, with the original request data, to the optional caller
 * callback. Success is encoded as a single "#"-joined string. Transport failures only update
 * requestStateEvent, so the callback is not called for them.
 */
package com.dalnebex.models.repositories

import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.FollowUsernameResult
import com.squareup.moshi.JsonDataException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowUsernameCallback(
    private val repository: ProfileRepository,
    private val followUsernameData: FollowUsernameData,
    private val callback: ((RequestState, FollowUsernameData) -> Unit)?
) : Callback<FollowUsernameResult> {
    override fun onResponse(
        call: Call<FollowUsernameResult>?,
        response: Response<FollowUsernameResult>?
    ) {
        val requestState = repository.let {
            if (response?.isSuccessful == true) {
                // Example: status 1, is_follow_24hour 0, message ok, 5 followers and 2 following
                // give "1#0#ok#5#2"; any null part is written as "null".
                if (response.body()?.status == "success"){
                    // status#is_follow_24hour#message#followers#following
                    RequestState.SUCCESS(response.body()?.data?.status.toString()+"#"+response.body()?.data?.is_follow_24hour.toString()+"#"+response.body()?.message+"#"+response.body()?.data?.follows?.followers+"#"+response.body()?.data?.follows?.following)
                }else{
                    // Any status other than "success" is an error, and a missing message gives an
                    // empty text.
                    RequestState.ERROR(Throwable(response?.body()?.message?:""))
                }
            } else {
                RequestState.ERROR(Throwable("Internal server error"))
            }
        }
        // The repository event is set before the caller's callback runs.
        repository.requestStateEvent.value = requestState
        callback?.let { it(requestState, followUsernameData) }
    }

    override fun onFailure(call: Call<FollowUsernameResult>?, t: Throwable?) {
        // A Moshi JsonDataException's message is dropped, so the generic fallback text is used
        // instead.
        val message = when (t) {
            is JsonDataException -> null
            else -> t?.message
        }
        repository.requestStateEvent.value = RequestState.ERROR(Throwable(message?:"Unexpected error encountered"))
    }
}
