/*
 * Exposes comment actions to the comment fragments by delegating each one to CommentsRepository or
 * FollowerRepository. Feed behaviour comes from FeedViewModel, which receives the other
 * repositories and Moshi. The init block links the repository's request state and retry streams
 * into this model's own, so results of the calls below reach the UI through extractState rather
 * than through return values. Fetching and deleting call setLoading before the request, while
 * posting, liking and reporting do not. The comment and user lists are handed out as the
 * repositories' LiveData.
 */
package com.dalnebex.modules.comments

import androidx.lifecycle.MutableLiveData
import com.dalnebex.models.entities.Comment
import com.dalnebex.models.entities.CommentData
import com.dalnebex.models.entities.CommentDeleteData
import com.dalnebex.models.entities.CommentNestedData
import com.dalnebex.models.entities.CommentsData
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.JellyBragResult
import com.dalnebex.models.entities.JellyCommentData
import com.dalnebex.models.entities.ReportCommentData
import com.dalnebex.models.entities.User
import com.dalnebex.models.repositories.CommentsRepository
import com.dalnebex.models.repositories.FollowerRepository
import com.dalnebex.models.repositories.GiftRepository
import com.dalnebex.models.repositories.NewsfeedRepository
import com.dalnebex.modules.dashboard.FeedViewModel
import com.squareup.moshi.Moshi
import javax.inject.Inject
import ru.gildor.coroutines.retrofit.Result

class CommentsViewModel @Inject constructor(
    private val repo: CommentsRepository,
    private val repoFollow: FollowerRepository,
    private val newsfeedRepository: NewsfeedRepository,
    private val repoGifts: GiftRepository,
    private val moshi: Moshi
) : FeedViewModel(newsfeedRepository, repoGifts, moshi, repoFollow) {

    init {
        // Each non-null state the repository posts is passed to extractState; null states are
        // ignored.
        mStateEvent.addSource(repo.requestStateEvent) { state ->
            state?.run { this@CommentsViewModel.extractState(state) }
        }

        // Keeps only the repository's latest retry action in mRetry, replacing any earlier one.
        mRetryEvent.addSource(repo.retryEvent) { retry ->
            mRetry = retry
        }
    }

    fun reqComments(brag_id: String,total_comment: Int) {
        setLoading()
        // The comment count travels with the post id inside CommentsData.
        repo.reqCommentsAPI(CommentsData(brag_id,total_comment))
    }

    fun reqNestedComments(jellyCommentData: JellyCommentData) {
        setLoading()
        repo.reqNestedCommentsAPI(jellyCommentData)
    }

    fun getComments(): MutableLiveData<List<Comment>> = repo.getComments()

    fun postComment(commentDataPost: CommentData, total_comment: Int) {
        repo.postCommentAPI(commentDataPost,total_comment)
    }

    fun postNestedComment(commentNestedData: CommentNestedData) {
        repo.postCommentNestedAPI(commentNestedData)
    }

    /**
     * pos goes to the repository unchanged; only comment_id is wrapped in CommentDeleteData.
     */
    fun deleteComment(pos: Int, comment_id: String) {
        setLoading()
        val data = CommentDeleteData(comment_id)
        repo.deleteCommentAPI(pos, data)
    }

    fun getUserList(followersData: FollowersData) {
        repoFollow.getUserList(followersData)
    }
    fun getUser(): MutableLiveData<List<User>> = repoFollow.users

    fun likeComment(jellyCommentData: JellyCommentData) {
        repo.likeComment(jellyCommentData)
    }
    /**
     * Overload that also takes a callback, which receives the Result of the like request.
     */
    fun likeComment(jellyCommentData: JellyCommentData,callback: (Result<JellyBragResult>) -> Unit) {
        repo.likeComment(jellyCommentData,callback)
    }

    fun reportComment(reportCommentData: ReportCommentData) {
        repo.reportCommentsAPI(reportCommentData)
    }
}
