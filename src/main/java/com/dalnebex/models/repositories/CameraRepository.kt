/*
 * Publishes brags and stories through a Retrofit-created BragsApi, sending the stored access token
 * with each request. Each method starts a main-dispatcher coroutine, awaits the call as a Result
 * and maps success to RequestState.SUCCESS with the returned brag_id, and either failure to
 * RequestState.ERROR.
 */
package com.dalnebex.models.repositories

import android.content.SharedPreferences

import com.dalnebex.api.BragsApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.PublishBragData
import com.dalnebex.models.entities.PublishBragResult
import com.dalnebex.models.entities.PublishStoryData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Retrofit

import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class CameraRepository @Inject constructor(
        val api: Retrofit,
        val preferences: SharedPreferences
) : BaseRepository() {

    private val bragsApi: BragsApi = api.create(BragsApi::class.java)
    /**
     * Read once at construction, so a missing key gives the empty string and later preference
     * changes never reach this instance.
     */
    val token = preferences.getString("access_token", "")!!

    fun publishBragAPI(bragData: PublishBragData) {
        // GlobalScope ties the request to no caller lifecycle, and awaitResult suspends without
        // blocking the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val response = bragsApi.publishBrag(token, JellyRequest("publish-brag", bragData)).awaitResult()

            // Ok means a successful body, Error a non-2xx HTTP response, Exception a network or
            // conversion failure.
            when (response) {
                is Result.Ok -> {
                    val responseData = ((response.value as PublishBragResult).data)
                    RequestState.SUCCESS(responseData?.brag_id)
                }
                is Result.Error -> RequestState.ERROR(response.exception)
                is Result.Exception -> RequestState.ERROR(response.exception)
            }
        }
    }

    fun publishStoryAPI(bragData: PublishStoryData) {
        GlobalScope.launch(Dispatchers.Main) {
            // Story publishing parses its reply as the same PublishBragResult type.
            val response = bragsApi.publishStories(token, JellyRequest("publish-story", bragData)).awaitResult()

            when (response) {
                is Result.Ok -> {
                    val responseData = (response.value as PublishBragResult).data
                    RequestState.SUCCESS(responseData?.brag_id)
                }
                is Result.Error -> RequestState.ERROR(response.exception)
                is Result.Exception -> RequestState.ERROR(response.exception)
            }
        }
    }
}
