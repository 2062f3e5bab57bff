/*
 * Wraps the feed, brag, follow and report endpoints in one repository that pushes results into
 * LiveData holders and into the requestStateEvent inherited from BaseRepository. Each public
 * action launches a coroutine on the main dispatcher and sends a JellyRequest made of an action
 * string and the caller's data, using the stored access token. It then branches on the Ok, Error
 * or Exception result, or on the Retrofit callback. listBrag is the shared in-memory feed:
 * refreshFeed fills it page by page, and bragLiked, bragViewed, bragWachAd and deleteBrag change
 * it or repost it, so a position passed in must match the list as last posted. Observers read the
 * LiveData through the getters and tell outcomes apart by the strings carried in
 * RequestState.SUCCESS.
 */
package com.dalnebex.models.repositories

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.dalnebex.R
import com.dalnebex.api.BragsApi
import com.dalnebex.api.CommonApi
import com.dalnebex.api.ReportsApi
import com.dalnebex.api.UsersApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.RequestState
import com.dalnebex.core.utils.withRetryExceptionHandler
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.entities.BragDetailResult
import com.dalnebex.models.entities.BragEditDataCaption
import com.dalnebex.models.entities.BragEditDataLocation
import com.dalnebex.models.entities.BragEditDataVoice
import com.dalnebex.models.entities.BragWatchAd
import com.dalnebex.models.entities.BragWatchAdData
import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.FollowUsernameResult
import com.dalnebex.models.entities.JellyBragData
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.NewsfeedData
import com.dalnebex.models.entities.NewsfeedResult
import com.dalnebex.models.entities.ReportBragData
import com.dalnebex.utils.FileUtils
import com.squareup.moshi.Moshi

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

/**
 * Built by injection: Retrofit creates the API interfaces, the preferences hold the token, and
 * Moshi turns the brag detail payload into a Brag.
 */
class NewsfeedRepository @Inject constructor(
    val retrofit: Retrofit, val preferences: SharedPreferences, val moshi: Moshi
) : BaseRepository() {
    companion object {
        /**
         * Carried in RequestState.SUCCESS once a report is accepted, so observers can tell it
         * apart from other success strings such as "delete_brag" or "success_edit_brag".
         */
        val SUCCESS_REPORT: String = "success_report"
    }

    private val apiurl = retrofit.create(CommonApi::class.java)
    private val bragsApi = retrofit.create(BragsApi::class.java)
    private val usersAPi = retrofit.create(UsersApi::class.java)
    private val reportsApi: ReportsApi = retrofit.create(ReportsApi::class.java)
    /**
     * Read once, when the repository is built, and used by every request except
     * getBragDetailFromAPI, which rereads the preference. When it is null, each let yields null
     * and the when's null branch runs, so nothing is sent and no state is set.
     */
    val access_token: String? = preferences.getString("access_token", "")
    /**
     * Receives listBrag itself, not a copy, each time it is posted, so observers hold the same
     * mutable list that later calls change.
     */
    var bragsResponseLiveData: MutableLiveData<List<Brag>> = MutableLiveData()
    var newsFeedResponseLiveData: MutableLiveData<NewsfeedResult> = MutableLiveData()
    var watchAdResponseLiveData: MutableLiveData<BragWatchAd> = MutableLiveData()
    /**
     * Feed accumulated across pages: page 1 replaces it and later pages append. Positions given to
     * bragLiked and bragViewed index into it.
     */
    var listBrag = mutableListOf<Brag>()
    /**
     * Holds a single brag. bragLiked posts the liked feed entry here, and getBragDetailFromAPI
     * sets the fetched detail here, so both flows share this holder.
     */
    var bragResponseLiveData: MutableLiveData<Brag> = MutableLiveData()
    var bragResponseWatchAd: MutableLiveData<BragWatchAd> = MutableLiveData()

    fun getBragDetail(): MutableLiveData<Brag> {
        return bragResponseLiveData
    }

    fun getNewsFeed(): MutableLiveData<List<Brag>> {
        return bragsResponseLiveData
    }

    fun getNewsFeedAllData(): MutableLiveData<NewsfeedResult> {
        return newsFeedResponseLiveData
    }

    fun getAdWatchedData(): MutableLiveData<BragWatchAd> {
        return watchAdResponseLiveData
    }

    /**
     * Posts null rather than leaving the last ad result in place, so a later observer does not
     * replay a stale watch-ad outcome.
     */
    fun clearData() {
        watchAdResponseLiveData.postValue(null)
    }

    /**
     * completionCallback runs after every branch with the raw result, including null when there is
     * no token and the Error and Exception cases, so callers can stop a refresh indicator whatever
     * happens.
     */
    fun refreshFeed(newsfeed_data: NewsfeedData, context: Context, completionCallback: ((Result<NewsfeedResult>?) -> Unit)?) {
        // Hands withRetryExceptionHandler a block that calls this method again with the same
        // arguments; the other actions follow the same pattern.
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler(this) { refreshFeed(newsfeed_data, context, completionCallback) }) {
            val result = access_token?.let { usersAPi.newsfeed(it, JellyRequest("users-newsfeed", newsfeed_data)).awaitResult() }
            when (result) {
                null -> {}
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS("")
                    // Example: page 1 with 10 brags leaves 10 entries; page 2 with 10 more appends
                    // them after index 9, giving 20. Any page number other than 1 appends.
                    if (newsfeed_data.page == 1) {
                        listBrag.clear()
                        listBrag.addAll(result.value.data as List<Brag>)
                    } else {
                        listBrag.addAll(listBrag.size, result.value.data as List<Brag>)
                    }
                    userBalance(CountryCodeData())
                    listBrag.let { bragsResponseLiveData.postValue(it) }
                }
                is Result.Error -> {
                    // A non-success HTTP response shows an alert instead of setting
                    // requestStateEvent, unlike the other actions.
                    FileUtils.alertView(context, "Server is not responding.Please login again.")
                }
                is Result.Exception -> {
                    // A NullPointerException maps to the request-error text; any other exception
                    // maps to the internet message.
                    val msg = if (result.exception is java.lang.NullPointerException)
                        R.string.dialog_request_error else R.string.internet_msg
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                }
            }
            completionCallback?.invoke(result)
        }
    }

    /**
     * Stores the server's jelly value on the matching brag. With a non-empty feed, pos must be
     * non-null and in range; with an empty feed, the detail brag in bragResponseLiveData is
     * updated instead.
     */
    fun bragLiked(pos: Int?, jelly_brag_data: JellyBragData) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler(this) { bragLiked(pos, jelly_brag_data) }) {
            val result = access_token?.let { bragsApi.jellyBrag(it, JellyRequest("jelly-a-brag", jelly_brag_data)).awaitResult() }
            when (result) {
                null -> {}
                is Result.Ok -> {
                    // The success message carries the jelly users value as text, for observers
                    // that show it.
                    requestStateEvent.value = RequestState.SUCCESS(result.value.data.jelly.users.toString())
                    if (listBrag.isNotEmpty()) {
                        val brag = listBrag[pos!!]
                        brag.jelly = result.value.data.jelly
                        bragResponseLiveData.postValue(brag)
                        listBrag[pos] = brag
                    } else if(bragResponseLiveData.value!=null){
                        // Changes the held Brag in place, then reposts the same object so
                        // observers are notified again.
                        bragResponseLiveData.value!!.jelly = result.value.data.jelly
                        bragResponseLiveData.postValue(bragResponseLiveData.value)
                    }
                }
                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
            }
        }
    }

    /**
     * A body with status "error" only shows the server's message in a dialog and sets no request
     * state. Any other status counts as success.
     */
    fun bragWachAd(pos: Int?, brag_watch_ad_data: BragWatchAdData, context: Context) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler(this) { bragWachAd(pos, brag_watch_ad_data, context) }) {
            val result = access_token?.let { bragsApi.watchAdBrag(it, JellyRequest("view-advt", brag_watch_ad_data)).awaitResult() }
            when (result) {
                null -> {}
                is Result.Ok -> {
                    if (result.value.status == "error") {
                        result.value.message?.let { showDialog(it, context) }
                    } else {
                        userBalance(CountryCodeData())
                        // Set synchronously, unlike the posted holders below, so this value is
                        // already current when the success state fires.
                        bragResponseWatchAd.value = result.value
                        // Reposts the unchanged feed list so list observers redraw after the ad
                        // was watched.
                        listBrag.let { bragsResponseLiveData.postValue(it) }
                        watchAdResponseLiveData.postValue(result.value)
                        requestStateEvent.value = RequestState.SUCCESS(result.value.toString())
                    }
                }
                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
            }
        }
    }

    /**
     * Any exception thrown while building or showing the dialog is printed and swallowed, so it
     * does not reach the coroutine's exception handler.
     */
    private fun showDialog(message: String, context: Context) {
        try {
            AlertDialog.Builder(context).setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }.setMessage(message).create().show()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Unlike the awaitResult calls, this only enqueues the request; the outcome arrives later in
     * the Retrofit callback, outside the coroutine and its retry handler.
     */
    fun followUsername(followUsernameData: FollowUsernameData) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler(this) { followUsername(followUsernameData) }) {
            if (access_token != null) {
                usersAPi.followUsername(access_token!!, JellyRequest("user-follow-username", followUsernameData)).enqueue(object : Callback<FollowUsernameResult> {
                    override fun onResponse(call: Call<FollowUsernameResult>, response: Response<FollowUsernameResult>) {

                        if (response != null && response.isSuccessful) {
                            Log.d("test", "${response.body()}")
                            // Status "error" or any unknown status sets ERROR with the server's
                            // message. "success" changes no state, so observers get no event for a
                            // successful follow.
                            if (response.body()!!.status == "error") {
                                requestStateEvent.value = RequestState.ERROR(Throwable(response.body()!!.message))
                            } else if (response.body()!!.status == "success") {

                            } else {
                                requestStateEvent.value = RequestState.ERROR(Throwable(response.body()!!.message))
                            }
                        } else {
                            // A non-success HTTP code gets a fixed message, because the error body
                            // is not read here.
                            requestStateEvent.value = RequestState.ERROR(Throwable("Internal server error"))
                        }
                    }

                    override fun onFailure(call: Call<FollowUsernameResult>, t: Throwable) {
                        Log.d("test", "error")
                        requestStateEvent.value = RequestState.ERROR(Throwable(t.message))
                    }

                })
            }
        }
    }

    /**
     * Marks a feed entry as viewed once the server accepts the view. The result comes through the
     * enqueued callback, not the coroutine.
     */
    fun bragViewed(pos: Int?, brag_data: BragDetailData) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler(this) { bragViewed(pos, brag_data) }) {
            if (access_token != null) {
                bragsApi.viewBrag(access_token!!, JellyRequest("view-a-brag", brag_data)).enqueue(object : Callback<BragDetailResult> {
                    override fun onResponse(call: Call<BragDetailResult>, response: Response<BragDetailResult>) {

                        if (response != null && response.isSuccessful) {

                            if (response.body()!!.status == "error") {
                                requestStateEvent.value = RequestState.ERROR(Throwable(response.body()!!.message))
                            } else if (listBrag.isNotEmpty()) {

                                if (response.body()!!.data != null) {
                                    // Positions past the end are ignored: with 5 brags, pos 5
                                    // leaves the list as is. pos must still be non-null.
                                    if (pos!! < listBrag.size) {
                                        val brag = listBrag[pos]
                                        brag.isView = 1
                                        listBrag[pos] = brag
                                        bragsResponseLiveData.postValue(listBrag)
                                    }
                                }
                            } else {
                                requestStateEvent.value = RequestState.SUCCESS(response.body()!!.message)
                            }
                        } else {
                            requestStateEvent.value = RequestState.ERROR(Throwable("Internal server error"))
                        }
                    }

                    override fun onFailure(call: Call<BragDetailResult>, t: Throwable) {
                        Log.d("test", "error")
                        requestStateEvent.value = RequestState.ERROR(Throwable(t.message))
                    }

                })
            }
        }
    }

    fun getBragDetailFromAPI(bragDetailData: BragDetailData) {
        // Rereads the token on every call, so this request uses the current preference rather than
        // the copy taken at construction.
        val access_token = preferences.getString("access_token", "")
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler(this) { getBragDetailFromAPI(bragDetailData) }) {

            val result = access_token?.let { bragsApi.getbragDetail(it, JellyRequest("brag-details", bragDetailData)).awaitResult() }
            when (result) {
                null -> {}
                is Result.Ok -> {
                    // The response data is a generic JSON value that fromJsonValue maps onto Brag
                    // fields, so the detail shape follows whatever the Brag adapter accepts.
                    val jsonAdapter = moshi.adapter(Brag::class.java)
                    if (result.value.status == "error") {
                        requestStateEvent.value = RequestState.ERROR(Throwable(result.value.message))
                    } else {
                        val brag = jsonAdapter.fromJsonValue(result.value.data!!)
                        // Set directly rather than posted, so the brag is in place before the
                        // success event below fires.
                        bragResponseLiveData.value = brag
                        requestStateEvent.value = RequestState.SUCCESS("getBragDetailFromAPI")
                    }
                }
                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
            }
        }
    }

    /**
     * The local removal runs before the request and does not depend on its result. A retried call
     * runs removeAll again and simply matches nothing.
     */
    fun deleteBrag(bragDetailData: BragDetailData) {
        // The loaded feed drops it too, or the next page posted would bring it back.
        listBrag.removeAll { it.brag_id == bragDetailData.brag_id }
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler(this) { deleteBrag(bragDetailData) }) {
            val result = access_token?.let { bragsApi.deleteBrag(it, JellyRequest("delete-brag", bragDetailData)).awaitResult() }
            when (result) {
                null -> {}
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS("delete_brag")
                }
                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
            }
        }
    }

    fun reportBrag(context: Context, reportBragData: ReportBragData) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler(this) { reportBrag(context, reportBragData) }) {
            val result = access_token?.let { reportsApi.reportBrag(it, JellyRequest("report-brag", reportBragData)).awaitResult() }
            when (result) {
                null -> {}
                is Result.Ok -> {
                    // A body with status "error" only shows the server message as a toast and sets
                    // no request state.
                    if (result.value.status == "error") {
                        Toast.makeText(context, result.value.message, Toast.LENGTH_LONG).show()
                    } else {
                        requestStateEvent.value = RequestState.SUCCESS(SUCCESS_REPORT)
                    }
                }
                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
            }
        }
    }

    /**
     * Caption and voice edits share the "edit-brag" action and the same success string, so
     * observers cannot tell them apart by message.
     */
    fun editBragCaption(bragEditDataCaption: BragEditDataCaption) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler(this) { editBragCaption(bragEditDataCaption) }) {
            val result = access_token?.let { bragsApi.editBragCaption(it, JellyRequest("edit-brag", bragEditDataCaption)).awaitResult() }
            when (result) {
                null -> {}
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS("success_edit_brag")
                }
                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
            }
        }
    }

    fun editBragVoice(bragEditDataVoice: BragEditDataVoice) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler(this) { editBragVoice(bragEditDataVoice) }) {
            val result = access_token?.let { bragsApi.editBragVoice(it, JellyRequest("edit-brag", bragEditDataVoice)).awaitResult() }
            when (result) {
                null -> {}
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS("success_edit_brag")
                }
                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
            }
        }
    }

    /**
     * Uses its own action and success string, so a location update can be told apart from caption
     * and voice edits.
     */
    fun editBragLocation(bragEditDataLocation: BragEditDataLocation) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler(this) { editBragLocation(bragEditDataLocation) }) {
            val result = access_token?.let { bragsApi.editBragLocation(it, JellyRequest("update-location", bragEditDataLocation)).awaitResult() }
            when (result) {
                null -> {}
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS("success_edit_brag_location")
                }
                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
            }
        }
    }

    fun userBalance(countryCodeData: CountryCodeData) {
    }
}
