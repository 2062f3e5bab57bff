/*
 * Wraps the brag comment endpoints of the backend. Each public method launches a coroutine on the
 * main dispatcher and sends one Retrofit call, wrapped in a JellyRequest with an action string and
 * the stored access token. It reports the outcome through requestStateEvent from BaseRepository.
 * Fetched comments go into listComments and reach observers through commentsLiveData, while a like
 * result also goes to jellyLiveData. Posting, editing and replying leave the list alone and start
 * a fresh fetch on success, whereas delete and like edit the cached list directly.
 */
package com.dalnebex.models.repositories

import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.dalnebex.api.BragsApi
import com.dalnebex.api.CommonApi
import com.dalnebex.api.ReportsApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.RequestState
import com.dalnebex.core.utils.withRetryExceptionHandler
import com.dalnebex.models.entities.Comment
import com.dalnebex.models.entities.CommentData
import com.dalnebex.models.entities.CommentDeleteData
import com.dalnebex.models.entities.CommentNestedData
import com.dalnebex.models.entities.CommentResult
import com.dalnebex.models.entities.CommentsData
import com.dalnebex.models.entities.Jelly
import com.dalnebex.models.entities.JellyBragResult
import com.dalnebex.models.entities.JellyCommentData
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.ReportCommentData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Retrofit

import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

/**
 * All three service interfaces are created from the injected Retrofit at construction, so they
 * share its base URL and client configuration.
 */
class CommentsRepository @Inject constructor(
    val retrofit: Retrofit,
    val preferences: SharedPreferences
) : BaseRepository() {


    private val apiurl: CommonApi = retrofit.create(CommonApi::class.java)

    private val bragsApi: BragsApi = retrofit.create(BragsApi::class.java)

    private val reportsApi: ReportsApi = retrofit.create(ReportsApi::class.java)

    /**
     * Read once when the repository is built, so a token stored in preferences later does not
     * reach requests made through this instance.
     */
    val token = preferences.getString("access_token", "")!!
    /**
     * Unlike token these stay nullable String? values; of them only profile_image is read below,
     * in a debug log.
     */
    val profile_image = preferences.getString("profile_image", "")
    val username = preferences.getString("username", "")
    val user_id = preferences.getString("user_id", "")
    val profile_version = preferences.getString("profile_version", "")

    /**
     * Set with value rather than postValue, which works because likeComment runs on
     * Dispatchers.Main.
     */
    var jellyLiveData = MutableLiveData<Jelly>()

    /**
     * Cache of whichever comment page loaded last; both fetch methods overwrite it, so loading
     * replies replaces the top-level comments and vice versa.
     */
    var listComments = mutableListOf<Comment>()
    /**
     * Fetch and like post listComments itself, not a copy, so observers hold the same object that
     * later clear and addAll calls change.
     */
    var commentsLiveData: MutableLiveData<List<Comment>> = MutableLiveData()

    /**
     * Callers observe this object; every method below pushes its list changes through it.
     */
    fun getComments(): MutableLiveData<List<Comment>> {
        return commentsLiveData
    }

    fun reqCommentsAPI(comments_data: CommentsData) {
        // The handler is given a block that calls this method again with the same arguments, so
        // any retry it starts repeats the whole request from the beginning.
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler {
            reqCommentsAPI(comments_data)
        }) {

            val call = bragsApi.getComments(
                token, JellyRequest("comments", comments_data)
            )

            // awaitResult suspends without blocking the main thread and sorts the outcome into Ok
            // for a successful response, Error for a non-success HTTP response and Exception for a
            // failure such as a network error.
            when (val result = call.awaitResult()) {
                is Result.Ok -> {
                    // Clear then addAll replaces the cache wholesale; the cast assumes the
                    // response's comments field holds Comment items.
                    listComments.clear()
                    listComments.addAll(result.value.data.comments as List<Comment>)

                    // postValue delivers asynchronously, so commentsLiveData.value can still hold
                    // the previous list right after this line.
                    commentsLiveData.postValue(listComments)

                    requestStateEvent.value =
                        RequestState.SUCCESS("")

                }
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(result.exception)

                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(result.exception)
            }

        }
    }

    /**
     * Writes into the same listComments and commentsLiveData as reqCommentsAPI, so observers
     * cannot tell a reply page from a top-level page by the data source alone.
     */
    fun reqNestedCommentsAPI(jellyCommentData: JellyCommentData) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler {
            reqNestedCommentsAPI(jellyCommentData)
        }) {

            val call = bragsApi.getNestedComments(
                token, JellyRequest("nestedComments", jellyCommentData)
            )

            when (val result = call.awaitResult()) {
                is Result.Ok -> {
                    listComments.clear()
                    listComments.addAll(result.value.data.comments as List<Comment>)

                    commentsLiveData.postValue(listComments)

                    requestStateEvent.value =
                        RequestState.SUCCESS("")

                }
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(result.exception)

                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(result.exception)
            }

        }
    }

    fun postCommentAPI(commentData: CommentData, totalComment: Int) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler {
            postCommentAPI(commentData, totalComment)
        }) {

            var call: Call<CommentResult>
            // an existing comment id means an edit, otherwise a new comment is posted
            if (!commentData.comment_id.isNullOrEmpty()) {
                call = bragsApi.updateComment(
                    token, JellyRequest("update-comment", commentData)
                )
            } else {
                call = bragsApi.postComment(
                    token, JellyRequest("commentABrag", commentData)
                )
            }

            // totalComment goes straight into CommentsData as its second argument; posting on brag
            // "b1" with totalComment 20 refetches with CommentsData("b1", 20).
            when (val result = call.awaitResult()) {
                is Result.Ok -> {

                    // reload the latest comments
                    reqCommentsAPI(CommentsData(commentData.brag_id, totalComment))

                }
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(result.exception)

                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(result.exception)
            }

        }
    }

    fun postCommentNestedAPI(commentNestedData: CommentNestedData) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler {
            postCommentNestedAPI(commentNestedData)
        }) {

            var call: Call<CommentResult>
            // an existing comment id means an edit, otherwise a new reply is posted
            if (!commentNestedData.comment_id.isNullOrEmpty()) {
                // A reply edit reuses the top-level update-comment call, so the nested data is
                // repacked into CommentData from position, brag_id, comment_id, comment and type;
                // parent_id is not sent.
                call = bragsApi.updateComment(
                    token, JellyRequest(
                        "update-comment", CommentData(
                            commentNestedData.position,
                            commentNestedData.brag_id,
                            commentNestedData.comment_id,
                            commentNestedData.comment,
                            commentNestedData.type
                        )
                    )
                )
            } else {
                call = bragsApi.postNestedComment(
                    token, JellyRequest("commentABrag", commentNestedData)
                )
            }

            // The reload passes parent_id with both numeric arguments set to 0, so the list shown
            // afterwards is the reply page of that parent.
            when (val result = call.awaitResult()) {
                is Result.Ok -> {

                    // reload the latest nested comments
                    reqNestedCommentsAPI(JellyCommentData(commentNestedData.parent_id, 0, 0))

                }
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(result.exception)

                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(result.exception)
            }

        }
    }

    fun deleteCommentAPI(pos: Int, commentDeleteData: CommentDeleteData) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler {
            deleteCommentAPI(pos, commentDeleteData)
        }) {

            val call = bragsApi.deleteComment(
                token, JellyRequest("delete-comment", commentDeleteData)
            )

            when (val result = call.awaitResult()) {
                is Result.Ok -> {

                    Log.d("comment_observe","repo success " + profile_image)
                    // Works on a copy of the posted list. pos must be a valid index in it, or
                    // removeAt throws. The copy then replaces listComments. If no list has been posted
                    // yet, nothing is removed and no success state is emitted.
                    var comments = commentsLiveData.value
                    if (comments != null) {
                        var listMy = mutableListOf<Comment>()
                        listMy.addAll(comments)
                        listMy.removeAt(pos)
                        // Reassigning keeps listComments equal to what was just posted, so a later
                        // likeComment indexes the shortened list; with 5 comments and pos 2, 4
                        // remain and the former index 3 becomes index 2.
                        listComments = listMy
                        commentsLiveData.postValue(listMy)
                        requestStateEvent.value =
                            RequestState.SUCCESS("")
                    }

                }
                is Result.Error -> RequestState.ERROR(result.exception)

                is Result.Exception -> RequestState.ERROR(result.exception)
            }

        }
    }

    fun likeComment(jellyCommentData: JellyCommentData) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler {
            likeComment(jellyCommentData)
        }) {

            val call = bragsApi.likeComment(
                token, JellyRequest(
                    "jelly-a-comment", jellyCommentData
                )
            )

            when (val result = call.awaitResult()) {
                is Result.Ok -> {
                    // Assigned before the list update, so jellyLiveData changes even when
                    // listComments is empty.
                    jellyLiveData.value = result.value.data.jelly
                    // update the comments list with the updated jelly

                    if (listComments.size > 0) {
                        // jellyCommentData.pos must be a valid index into the current
                        // listComments; the size check only excludes an empty list, so a position
                        // from before a delete or refetch can throw or hit the wrong comment.
                        var comments = listComments.get(jellyCommentData.pos)
                        comments.isJelly = jellyCommentData.jelly

                        // The Comment is changed in place, so observers holding the posted list
                        // already see isJelly and jelly changed before the postValue below.
                        comments.jelly = result.value.data.jelly
                        // update the list
                        listComments.set(jellyCommentData.pos, comments)

                        // postValue notifies observers again even though the list object is the
                        // same one they already hold.
                        commentsLiveData.postValue(listComments)
                    }

                    // The "likeComment" tag lets observers tell this success from fetch successes,
                    // which carry an empty string.
                    requestStateEvent.value =
                        RequestState.SUCCESS("likeComment")

                }
                is Result.Error -> RequestState.ERROR(result.exception)

                is Result.Exception -> RequestState.ERROR(result.exception)
            }

        }
    }

    /**
     * This overload bypasses listComments, jellyLiveData and requestStateEvent entirely; the raw
     * Result, including Error and Exception, is handed to the caller.
     */
    fun likeComment(
        jellyCommentData: JellyCommentData,
        callback: (ru.gildor.coroutines.retrofit.Result<JellyBragResult>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler {
            likeComment(jellyCommentData, callback)
        }) {
            val call = bragsApi.likeComment(
                token, JellyRequest(
                    "jelly-a-comment", jellyCommentData
                )
            )
            // suspends until the request completes
            val result = call.awaitResult()
            // The callback runs on the main thread because the coroutine is launched on
            // Dispatchers.Main.
            callback.invoke(result)
        }
    }

    /**
     * Reporting changes no cached data; only the request state tells observers the outcome.
     */
    fun reportCommentsAPI(reportCommentData: ReportCommentData) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler {
            reportCommentsAPI(reportCommentData)
        }) {

            val call = reportsApi.reportComment(
                token, JellyRequest("report-brag-comment", reportCommentData)
            )

            when (val result = call.awaitResult()) {
                is Result.Ok -> {

                    // Carries SUCCESS_REPORT so observers can tell a report success from the other
                    // success states.
                    requestStateEvent.value =
                        RequestState.SUCCESS(SUCCESS_REPORT)

                }
                is Result.Error -> RequestState.ERROR(result.exception)

                is Result.Exception -> RequestState.ERROR(result.exception)
            }

        }
    }

    /**
     * SUCCESS_REPORT is the only tag defined here; the other methods pass "likeComment" or an
     * empty string inline.
     */
    companion object {
        val SUCCESS_REPORT = "success_report_comment"
    }
}
