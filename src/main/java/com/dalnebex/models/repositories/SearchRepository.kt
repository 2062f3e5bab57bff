/*
 * Runs the search-screen network calls: people search, hashtag search, paged brags for a hashtag,
 * jelly actions on a brag, and user and hashtag suggestions. Each one launches a coroutine on the
 * main dispatcher, reads the access token from preferences, wraps its payload in a JellyRequest
 * with an action string, and awaits the Retrofit result. Success and failure are reported through
 * requestStateEvent, and the data goes into MutableLiveData fields that callers read through
 * matching getters. The paged brag list is kept in listBrag, so reqTagBragsAPI and bragLiked
 * change the same list.
 */
package com.dalnebex.models.repositories

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.dalnebex.api.BragsApi
import com.dalnebex.api.CommonApi
import com.dalnebex.api.UsersApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.Jelly
import com.dalnebex.models.entities.JellyBragData
import com.dalnebex.models.entities.JellyBragResult
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.NewsfeedPagingResult
import com.dalnebex.models.entities.SearchData
import com.dalnebex.models.entities.SearchPeopleResult
import com.dalnebex.models.entities.SearchSuggestResult
import com.dalnebex.models.entities.SearchTagsResult
import com.dalnebex.models.entities.SuggestData
import com.dalnebex.models.entities.Tag
import com.dalnebex.models.entities.TagBragsData
import com.dalnebex.models.entities.User
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class SearchRepository @Inject constructor(val api: Retrofit, val preferences: SharedPreferences) : BaseRepository() {

    private val apiurl = api.create(CommonApi::class.java)
    /**
     * All three API interfaces are built from the one injected Retrofit instance, so they share
     * its base URL and converters.
     */
    private val bragsApi = api.create(BragsApi::class.java)
    private val usersApi = api.create(UsersApi::class.java)

    var usersLiveData = MutableLiveData<List<User>>()

    fun searchPeopleAPI(searchData: SearchData) {
        GlobalScope.launch(Dispatchers.Main) {
            // Only an exactly empty keyword skips the request; a keyword of spaces is still sent.
            // Publishing an empty list clears any earlier results.
            if(!searchData.keyword.equals("")) {
                // A missing token falls back to an empty string, and that empty token is still
                // sent with the request.
                val token = preferences.getString("access_token", "")!!
                val result = usersApi.searchPeople(token, JellyRequest("search-people",searchData)).awaitResult()
                when(result) {
                    is Result.Ok -> {
                        // The success state is set before the list, so requestStateEvent observers
                        // are notified before usersLiveData changes.
                        requestStateEvent.value = RequestState.SUCCESS("")
                        usersLiveData.value = result.value.data
                    }
                    // Failures are wrapped and forwarded to requestStateEvent
                    is Result.Error -> requestStateEvent.value = RequestState.ERROR(result.exception)
                    is Result.Exception -> requestStateEvent.value = RequestState.ERROR(result.exception)
                }
            }
            else{
                usersLiveData.value = arrayListOf()
            }
        }
    }


    val peopleAPI: MutableLiveData<List<User>> get() {
        return usersLiveData
    }






    var tagsLiveData = MutableLiveData<List<Tag>>()

    /**
     * This flag is set to false when a tag search starts and back to true only on a successful
     * response. After an error or an empty keyword it stays false.
     */
    var canLoadMore = true

    /**
     * Returns the current value of canLoadMore as a nullable Boolean.
     */
    val canLoadMore_2: Boolean? get() {
        return canLoadMore
    }

    fun searchTagsAPI(searchData: SearchData) {
        GlobalScope.launch(Dispatchers.Main) {
            canLoadMore = false

            if(!searchData.keyword.equals("")) {

                val token = preferences.getString("access_token", "")!!
                val result = usersApi.searchTags(token, JellyRequest("search-hashtags",searchData)).awaitResult()
                when(result) {
                    is Result.Ok -> {
                        requestStateEvent.value = RequestState.SUCCESS("")
                        tagsLiveData.value = result.value.data
                        canLoadMore = true
                    }
                    is Result.Error -> requestStateEvent.value = RequestState.ERROR(result.exception)
                    is Result.Exception -> requestStateEvent.value = RequestState.ERROR(result.exception)
                }
            }
            else{
                tagsLiveData.value = arrayListOf()
            }
        }
    }


    val tagsAPI: MutableLiveData<List<Tag>> get() {
        return tagsLiveData
    }



    var bragsResponseLiveData = MutableLiveData<List<Brag>>()
    /**
     * Holds every loaded page of brags for the current hashtag. The same list object is posted
     * again after each change.
     */
    var listBrag: MutableList<Brag> = mutableListOf()

    fun reqTagBragsAPI(tagBragsData: TagBragsData) {

        GlobalScope.launch(Dispatchers.Main) {

            val token = preferences.getString("access_token", "")!!
            val result = bragsApi.hashtagBrags(token, JellyRequest("hashtag-brags",tagBragsData)).awaitResult()

            when(result){
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS("")
                    // The first page replaces the list, later pages are appended
                    if (tagBragsData.page == 1) {
                        listBrag.clear()
                        listBrag.addAll(result.value.data.brags as List<Brag>)
                    } else {
                        // Inserting at listBrag.size appends to the end. For example, page 1 with
                        // 10 brags gives size 10, and page 2 with 10 more gives size 20.
                        listBrag.addAll(listBrag.size, result.value.data.brags as List<Brag>)
                    }
                    // The total count from the server is published separately from the list,
                    // through totalBrags.
                    total.value = result.value.data.total
                    // postValue delivers on the main thread later, unlike the direct value
                    // assignments used elsewhere in this class.
                    bragsResponseLiveData.postValue(listBrag)
                }
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(result.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(result.exception)
            }
        }

    }


    val tagBragsAPI: MutableLiveData<List<Brag>> get() {
        return bragsResponseLiveData
    }

    var total = MutableLiveData<Int>()
    val totalBrags: MutableLiveData<Int> get() {
        return total
    }


    var jellyLiveData = MutableLiveData<Jelly>()
    /**
     * pos is an index into listBrag. It must be non-null and in range whenever the list is not
     * empty, because pos!! and the index lookup throw otherwise.
     */
    fun bragLiked(pos: Int?, jelly_brag_data: JellyBragData) {

        GlobalScope.launch(Dispatchers.Main) {

            val token = preferences.getString("access_token", "")!!
            val result = bragsApi.jellyBrag(token, JellyRequest("jelly-a-brag",jelly_brag_data)).awaitResult()

            when(result){
                is Result.Ok -> {
                    // The success message carries the jelly's users rendered as a string, not an
                    // empty string.
                    requestStateEvent.value = RequestState.SUCCESS(result.value.data.jelly.users.toString())
                    jellyLiveData.value = result.value.data.jelly
                    if(listBrag.size > 0){
                        // Remove-then-add at the same index keeps the order. With pos 3, the brag
                        // at index 3 gets the new jelly and goes back into index 3.
                        val brag = listBrag[pos!!]
                        brag.jelly = result.value.data.jelly
                        listBrag.removeAt(pos)
                        listBrag.add(pos, brag)
                        bragsResponseLiveData.postValue(listBrag)
                    }
                }
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(result.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(result.exception)
            }
        }


    }


    var suggestLiveData = MutableLiveData<SuggestData>()
    fun suggestAPI() {
        GlobalScope.launch(Dispatchers.Main) {

            // The suggestions request needs no parameters, so an empty array is sent as its data.
            val empty: Array<String?> = emptyArray()

            val token = preferences.getString("access_token", "")!!
            val result = usersApi.suggestUsersTags(token, JellyRequest("usersHashtags",empty)).awaitResult()
            when(result) {
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS("")
                    suggestLiveData.value = result.value.data
                }
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(result.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(result.exception)
            }
        }
    }


    /**
     * Returns suggestLiveData so callers can observe suggestion results.
     */
    val suggest: MutableLiveData<SuggestData> get() {
        return suggestLiveData
    }

}
