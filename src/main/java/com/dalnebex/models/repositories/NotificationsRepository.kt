/*
 * Fetches one page of notifications from a remote endpoint and publishes the list through
 * LiveData. Callers observe the LiveData from getNotifciations, then call fetchNotificationsAPI
 * with a page number. Each outcome also posts a status to requestStateEvent.
 */
package com.dalnebex.models.repositories

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.dalnebex.api.CommonApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.NotifResult
import com.dalnebex.models.entities.Notification
import com.dalnebex.models.entities.NotificationPage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class NotificationsRepository @Inject constructor(val api: Retrofit, val preferences: SharedPreferences): BaseRepository() {

    private val apiurl = api.create(CommonApi::class.java)
    /**
     * One LiveData is shared by every fetch, so observers see only the latest page received.
     */
    private var notifsLiveData = MutableLiveData<List<Notification>>()

    fun getNotifciations(): MutableLiveData<List<Notification>> {
        return notifsLiveData
    }

    fun fetchNotificationsAPI(page: Int): Unit{

        // The Main dispatcher lets the LiveData value setters below run on the main thread, which
        // setValue requires.
        GlobalScope.launch(Dispatchers.Main) {
            val accessToken = preferences.getString("access_token", "") ?: return@launch
            // The page number travels as a string inside a request tagged with the operation name.
            val notifsPage = NotificationPage(page.toString())
            val send = JellyRequest("notifications", notifsPage)
            val deferred = apiurl.notifications(accessToken, send).awaitResult()

            when (deferred) {
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS(deferred.response.message())
                    // This replaces the previous list rather than appending the new page to it.
                    notifsLiveData.value = (deferred.value as NotifResult).data as List<Notification>
                }
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(deferred.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(deferred.exception)
            }
        }
    }
}
