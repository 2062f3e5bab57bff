/*
 * Connects FollowerRepository to the fragment: it forwards the repository's request states and
 * retry action into the base class events, exposes repo.users as its data and passes list and
 * search requests straight through.
 */
package com.dalnebex.modules.gift

import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.User
import com.dalnebex.models.repositories.FollowerRepository

import javax.inject.Inject

class SelectFriendViewModel @Inject constructor(private val repo: FollowerRepository) :
    SimpleDataModel<List<User>>() {

    init {
        // Null states are skipped.
        mStateEvent.addSource(repo.requestStateEvent) { t: RequestState? ->
            t?.let {
                extractState(it)
            }
        }

        mRetryEvent.addSource(repo.retryEvent) {
            // Keeps the latest retry action from the repository for retry().
            mRetry = it
        }

        mLiveData = repo.users
    }

    /**
     * Retry when error occurred
     */
    fun retry() {
        // The loading state is set first; if no retry action was stored, nothing else happens.
        setLoading()

        mRetry?.invoke()
    }

    fun getUserList(followersData: FollowersData) {

        repo.getUserList(followersData)
    }

    fun getSearchFriend(name: String) {
        repo.getFriendListWithSearch(name)
    }
}
