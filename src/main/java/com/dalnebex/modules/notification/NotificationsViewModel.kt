/*
 * View model for the notifications screen. It passes fetch and follow requests to the notification
 * and profile repositories, and merges both repositories' request states and retry actions into
 * the base class streams.
 */
package com.dalnebex.modules.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dalnebex.core.viewmodel.AbsBaseViewModel
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.Notification
import com.dalnebex.models.repositories.NotificationsRepository
import com.dalnebex.models.repositories.ProfileRepository

import javax.inject.Inject

class NotificationsViewModel @Inject constructor(
    private val repo: NotificationsRepository,
    private val repoProfile: ProfileRepository
) :
    AbsBaseViewModel() {
    /**
     * Both repositories feed the same mStateEvent and mRetryEvent, so mRetry holds whichever
     * repository's retry action was emitted last.
     */
    init {
        mStateEvent.addSource(repo.getRequestStateEvent(), Observer {
            if (it != null)
                extractState(it)
        })

        mRetryEvent.addSource(
            repo.getRetryEvent()
        ) { callable -> mRetry = callable }

        mStateEvent.addSource(repoProfile.getRequestStateEvent(), Observer {
            if (it != null)
                extractState(it)
        })
        mRetryEvent.addSource(
            repoProfile.getRetryEvent()
        ) { callable -> mRetry = callable }
    }

    /**
     * Sets the loading state first, then runs the stored retry. If no retry has been emitted, only
     * the loading state changes.
     */
    fun retry() {
        setLoading()
        mRetry?.invoke()
    }

    fun getNotificaitons(): MutableLiveData<List<Notification>> {
        return repo.getNotifciations()
    }

    fun fetchNotifications(page: Int) {
        repo.fetchNotificationsAPI(page)
    }

    fun followUsername(followUsernameData: FollowUsernameData){
        repoProfile.followUsername(followUsernameData)
    }
}
