/*
 * Extends ProfileRepository with a call that sends the watch-ad setting to the users API under the
 * action "update-user-profile-watchad". It reports only failures through requestStateEvent; a
 * successful reply posts nothing.
 */
package com.dalnebex.models.repositories

import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.WatchAdSettingResult
import com.dalnebex.models.entities.WatchAdsSettingData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun ProfileRepository.watchAdApiCallCoroutine(watchAdsSettingData: WatchAdsSettingData) {
	// The request is sent only when a token is present; with a null token nothing happens and no
	// state is posted.
	access_token?.run {
		usersAPi.settingWatchAd(
			this,
			JellyRequest("update-user-profile-watchad", watchAdsSettingData)
		).enqueue(object : Callback<WatchAdSettingResult> {
			override fun onResponse(call: Call<WatchAdSettingResult>?, response: Response<WatchAdSettingResult>?) {
				if (response == null || !response.isSuccessful) {
					requestStateEvent.value = RequestState.ERROR(Throwable("Internal server error"))
				} else if (response.body()?.status.equals("error")) {
					requestStateEvent.value = RequestState.ERROR(Throwable(response.body()?.message))
				}
			}

			override fun onFailure(call: Call<WatchAdSettingResult>?, t: Throwable?) {
				requestStateEvent.value = RequestState.ERROR(Throwable(t?.message))
			}
		})
	}

}
