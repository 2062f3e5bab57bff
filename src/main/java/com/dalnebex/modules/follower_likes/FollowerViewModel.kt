/*
 * Gives a screen the user lists for followers, brag likes, brag views and comment jellies by
 * passing each request to a repository and publishing the results through the inherited
 * SimpleDataModel streams. The list itself is the repository's users LiveData, so results arrive
 * there instead of as return values. Both repositories feed the same state and retry sources, so
 * whichever reports last sets the current state and retry action.
 */
package com.dalnebex.modules.follower_likes

import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.JelliesCommentData
import com.dalnebex.models.entities.User
import com.dalnebex.models.repositories.FollowerRepository
import com.dalnebex.models.repositories.ProfileRepository
import javax.inject.Inject

class FollowerViewModel @Inject constructor(
        private val repo: FollowerRepository,
        private val profileRepo:ProfileRepository
): SimpleDataModel<List<User>>(){

    init {
        // Null events are dropped before extractState.
        mStateEvent.addSource(repo.requestStateEvent) { event -> event?.let { extractState(it) } }
        // Each new retry action replaces the stored one, so retry() repeats only the latest
        // request.
        mRetryEvent.addSource(repo.retryEvent) { retry -> mRetry = retry }
        mStateEvent.addSource(profileRepo.requestStateEvent) { event -> event?.let { extractState(it) } }
        mRetryEvent.addSource(profileRepo.retryEvent) { retry -> mRetry = retry }
        mLiveData = repo.users
    }

    /**
     * Shows loading first; with no stored retry action the call ends there.
     */
    fun retry(){
        setLoading()
        mRetry?.invoke()
    }

    fun getUserList(followersData: FollowersData) {
        repo.getUserList(followersData)
    }

    fun getLikesBrag(bragDetailData: BragDetailData?){
        repo.getLikesBrag(bragDetailData)
    }

    fun getViewedBrag(bragDetailData: BragDetailData?){
        repo.getViewedBrag(bragDetailData)
    }

    fun followUsername(followUsernameData: FollowUsernameData){
        profileRepo.followUsername(followUsernameData)
    }

    /**
     * Comment jellies come from the repository's getCommentLikes.
     */
    fun getCommentJellies(jelliesCommentData: JelliesCommentData?){
        repo.getCommentLikes(jelliesCommentData)
    }

    companion object {
        var TYPE_FOLLOWERS : String = "user-followers"
        var TYPE_FOLLOWING : String = "user-following"
    }
}
