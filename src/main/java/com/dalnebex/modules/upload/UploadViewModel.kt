/*
 * Connects the upload screen to the camera and follower repositories. Publish calls go to the
 * camera repository, while the follower repository loads the followed users into its live list and
 * answers mention searches through a callback. At creation it subscribes to the camera
 * repository's request-state and retry events, so publish progress and retry choices reach the
 * base class's state.
 */
package com.dalnebex.modules.upload

import androidx.lifecycle.MutableLiveData
import com.dalnebex.core.viewmodel.AbsBaseViewModel
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.MentionPeopleData
import com.dalnebex.models.entities.PublishBragData
import com.dalnebex.models.entities.PublishStoryData
import com.dalnebex.models.entities.User
import com.dalnebex.models.repositories.CameraRepository
import com.dalnebex.models.repositories.FollowerRepository
import javax.inject.Inject

class UploadViewModel @Inject constructor
(private val repo: CameraRepository,
 private val repoFollow: FollowerRepository)
  :
    AbsBaseViewModel() {
  // Registered in init so events emitted after construction arrive; null states are skipped.
  init {
    repo.apply {
      mStateEvent.addSource(requestStateEvent) {
        if (it != null) extractState(it)
      }
      mRetryEvent.addSource(retryEvent) { mRetry = it }
    }
  }

  fun publishBrag(publishBragData: PublishBragData) {
    repo.publishBragAPI(publishBragData)
  }

  fun publishStory(publishBragData: PublishStoryData) {
    repo.publishStoryAPI(publishBragData)
  }

  fun getUserList(followersData: FollowersData) {
    repoFollow.getUserList(followersData)
  }

  fun queryMentionPeople(keyword: String, callback: (users: List<User>?) -> Unit) {
    repoFollow.queryMentionPeople(MentionPeopleData(keyword), callback)
  }

  // Read by the upload fragment to rebuild mentions after getUserList runs.
  val user: MutableLiveData<List<User>>
    get() = repoFollow.users

}
