/*
 * Sends search, tag-feed and suggestion requests to SearchRepository and follow requests to
 * ProfileRepository. Each request method builds a request object from its arguments and hands it
 * to the repository. Results come back through the repository's LiveData, which the getters here
 * read straight from the repository on each access. The init block forwards profile request states
 * into mStateEvent and makes mLiveData the tag-brags LiveData, so observers of the base data and
 * of getTagBrags see the same stream.
 */
package com.dalnebex.modules.search

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.JellyBragData
import com.dalnebex.models.entities.SearchData
import com.dalnebex.models.entities.SuggestData
import com.dalnebex.models.entities.Tag
import com.dalnebex.models.entities.TagBragsData
import com.dalnebex.models.entities.User
import com.dalnebex.models.repositories.ProfileRepository
import com.dalnebex.models.repositories.SearchRepository

import javax.inject.Inject

class SearchViewModel @Inject constructor(private val repo: SearchRepository, private val repoProfile: ProfileRepository) : SimpleDataModel<List<Brag>>(){

    init {
        // Each request state from the profile repository is logged and, when not null, passed to
        // extractState, so follow requests report progress through this model's state event.
        mStateEvent.addSource(repoProfile.requestStateEvent) { requestState ->
            run {
                Log.d("stateEventChange", requestState.toString())
                requestState?.let { extractState(it) }
            }
        }
        mLiveData = repo.tagBragsAPI
    }

    /**
     * Set to true at the start of each search and tag-brags request.
     */
    var isLoading = false

    /**
     * Read from repo.canLoadMore_2 on each access; it is null whenever the repository's value is
     * null.
     */
    val canLoadMore: Boolean?
        get() = repo.canLoadMore_2

    val people: MutableLiveData<List<User>>
        get() = repo.peopleAPI

    val tags: MutableLiveData<List<Tag>>
        get() = repo.tagsAPI

    fun searchPeople(keyword: String)
    {
        isLoading = true
        Log.d("observe_fragments", "set people $keyword")
        val searchData = SearchData(keyword)
        repo.searchPeopleAPI(searchData)
    }

    fun searchTags(keyword: String)
    {
        isLoading = true
        Log.d("observe_fragments", "set tags $keyword")
        val searchData = SearchData(keyword)
        repo.searchTagsAPI(searchData)
    }

    /**
     * is_use_total defaults to true; tag, page and flag travel together in TagBragsData.
     */
    fun reqTagBrags(tag: String, page: Int, is_use_total: Boolean = true) {
        isLoading = true
        Log.d("observe_fragments", "set tags $tag")
        val tagData = TagBragsData(tag, page, is_use_total)
        repo.reqTagBragsAPI(tagData)
    }

    fun getTagBrags(): MutableLiveData<List<Brag>>
    {

        return repo.tagBragsAPI

    }

    fun getTotalBrags() : MutableLiveData<Int>
    {
        return repo.totalBrags
    }



    /**
     * liked must not be null: a null value throws NullPointerException before any request is made.
     * pos and brag_id are passed on as given, nulls included.
     */
    fun bragLiked(pos: Int?, brag_id: String?, liked: Int?) {
        if (liked == null) {
            throw NullPointerException()
        }
        val liked_ = liked
        val jellyBragData = JellyBragData(brag_id, liked_)
        repo.bragLiked(pos, jellyBragData)
    }

    /**
     * The optional callback goes to ProfileRepository unchanged; with the default, null is passed.
     */
    fun followUsername(followUsernameData: FollowUsernameData, callback: ((state: RequestState, notifs: FollowUsernameData) -> Unit)? = null) {
        repoProfile.followUsername(followUsernameData, callback)
    }



    fun reqSuggest() {
        repo.suggestAPI()
    }

    val suggest: MutableLiveData<SuggestData>
        get() = repo.suggest

}
