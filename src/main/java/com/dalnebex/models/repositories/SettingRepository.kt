/*
 * Sends the user's watch-ad setting to the users API and reports failures through
 * requestStateEvent. watchAdApiCall launches on the main dispatcher only to enqueue the Retrofit
 * call. The callback then maps the reply status to either no action or an ERROR state.
 */
package com.dalnebex.models.repositories

import android.content.SharedPreferences

import com.dalnebex.api.UsersApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.AppDatabase
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.WatchAdSettingResult
import com.dalnebex.models.entities.WatchAdsSettingData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class SettingRepository @Inject constructor(
    val api : Retrofit,
    appDB: AppDatabase,
    val preferences: SharedPreferences)
: BaseRepository() {
    private val usersApi: UsersApi = api.create(UsersApi::class.java)
    /**
     * Read once when the repository is built; a missing key yields the empty default, which is
     * then sent as is.
     */
    val access_token = preferences.getString("access_token","")!!
    fun watchAdApiCall(watchAdsSettingData: WatchAdsSettingData) {
        GlobalScope.launch(
            Dispatchers.Main
        ) {
            usersApi.settingWatchAd(access_token, JellyRequest("update-user-profile-watchad",watchAdsSettingData)).enqueue(object : Callback<WatchAdSettingResult> {
                override fun onResponse(call: Call<WatchAdSettingResult>?, response: Response<WatchAdSettingResult>?) { if(response!=null && response.isSuccessful) {
                    // Status checks are case-sensitive: "error" and any value other than "success"
                    // both become ERROR with the server message, so only an exact "success" is
                    // silent.
                    if (response.body()!!.status.equals("error", false)) {
                        requestStateEvent.value = RequestState.ERROR(Throwable(response.body()!!.message))
                    } else {
                        if(response.body()!!.status.equals("success",false)){
                            // success needs no further handling
                        }else{
                            requestStateEvent.value = RequestState.ERROR(Throwable(response.body()!!.message))
                        }
                    }
                }else {
                    // Null responses and non-2xx codes share one fixed message, and the HTTP code
                    // is not kept.
                    requestStateEvent.value = RequestState.ERROR(Throwable("Internal server error"))
                    // error case
                }
                }
                override fun onFailure(call: Call<WatchAdSettingResult>?, t: Throwable?) {
                    requestStateEvent.value = RequestState.ERROR(Throwable(t!!.message))


                }
            })
        }
    }
}
