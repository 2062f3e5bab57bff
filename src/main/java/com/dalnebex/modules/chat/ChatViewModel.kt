/*
 * Supplies the chat user list by exposing the follower repository's users as its data. The
 * repository's request state is turned into this model's state through extractState, and the
 * latest retry action is mirrored for retry().
 */
package com.dalnebex.modules.chat

import androidx.lifecycle.Observer
import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.User
import com.dalnebex.models.repositories.FollowerRepository
import javax.inject.Inject

class ChatViewModel @Inject constructor(
    private val followerRepo: FollowerRepository
) : SimpleDataModel<List<User>>() {

    /**
     * Sources are attached once at construction, so the state and retry events follow the
     * repository for this model's whole lifetime.
     */
    init {
        mStateEvent.addSource(followerRepo.requestStateEvent, Observer<RequestState> {
            it?.let { extractState(it) }
        })

        // Keeps only the most recent retry action; if none has arrived yet, retry() just sets
        // loading.
        mRetryEvent.addSource(followerRepo.retryEvent, Observer {
            mRetry = it
        })

        mLiveData = followerRepo.users
    }

    fun retry() {
        setLoading()
        mRetry?.invoke()
    }

    /**
     * Results are not returned here; they arrive through followerRepo.users, which is the data
     * exposed by mLiveData.
     */
    fun getUserList(followersData: FollowersData) {
        followerRepo.getUserList(followersData)
    }

    fun getSearchFriend(name: String) {
        followerRepo.getFriendListWithSearch(name)
    }

}
