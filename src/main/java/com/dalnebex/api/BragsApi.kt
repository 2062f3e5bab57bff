/*
 * Declares the brag, story and comment endpoints as a Retrofit interface. Every method passes
 * api_token as a query parameter and a JellyRequest body, and returns a Call the caller executes.
 * Paths are built from the BRAGS constant, except publishStories, which uses STORIES. Several
 * methods share a path and differ only in body type, so the body class alone decides which fields
 * the server receives.
 */
package com.dalnebex.api

import com.dalnebex.models.entities.BaseResult
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.entities.BragDetailResult
import com.dalnebex.models.entities.BragEditDataCaption
import com.dalnebex.models.entities.BragEditDataLocation
import com.dalnebex.models.entities.BragEditDataVoice
import com.dalnebex.models.entities.BragWatchAd
import com.dalnebex.models.entities.BragWatchAdData
import com.dalnebex.models.entities.CommentData
import com.dalnebex.models.entities.CommentDeleteData
import com.dalnebex.models.entities.CommentNestedData
import com.dalnebex.models.entities.CommentResult
import com.dalnebex.models.entities.CommentsData
import com.dalnebex.models.entities.CommentsResult
import com.dalnebex.models.entities.DeleteBragResult
import com.dalnebex.models.entities.FollowersResult
import com.dalnebex.models.entities.JelliesCommentData
import com.dalnebex.models.entities.JelliesCommentResult
import com.dalnebex.models.entities.JellyBragData
import com.dalnebex.models.entities.JellyBragResult
import com.dalnebex.models.entities.JellyCommentData
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.NewsfeedPagingResult
import com.dalnebex.models.entities.NewsfeedResult
import com.dalnebex.models.entities.PublishBragData
import com.dalnebex.models.entities.PublishBragResult
import com.dalnebex.models.entities.PublishStoryData
import com.dalnebex.models.entities.TagBragsData
import com.dalnebex.models.entities.UserProfileData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface BragsApi {

    /**
     * Brags and stories post to different bases but both decode to PublishBragResult.
     */
    @POST("${ApiEndpoints.BRAGS}/create")
    fun publishBrag(@Query("api_token") api_token:String ,@Body request: JellyRequest<PublishBragData>): Call<PublishBragResult>

    @POST("${ApiEndpoints.STORIES}/create")
    fun publishStories(@Query("api_token") api_token:String ,@Body request: JellyRequest<PublishStoryData>): Call<PublishBragResult>

    /**
     * Takes a UserProfileData body and returns a plain NewsfeedResult, unlike hashtagBrags, which
     * returns the paging variant.
     */
    @POST("${ApiEndpoints.BRAGS}/more")
    fun moreBrags(@Query("api_token") api_token:String ,@Body request: JellyRequest<UserProfileData>): Call<NewsfeedResult>

    /**
     * The same BragDetailData body goes to /details, decoded as generic BaseResult, and to /view,
     * decoded as BragDetailResult.
     */
    @POST("${ApiEndpoints.BRAGS}/details")
    fun getbragDetail(@Query("api_token") api_token:String ,@Body request: JellyRequest<BragDetailData>): Call<BaseResult>

    @POST("${ApiEndpoints.BRAGS}/view")
    fun viewBrag(@Query("api_token") api_token:String ,@Body request: JellyRequest<BragDetailData>): Call<BragDetailResult>

    @POST("${ApiEndpoints.BRAGS}/jelly")
    fun jellyBrag(@Query("api_token") api_token:String ,@Body request: JellyRequest<JellyBragData>): Call<JellyBragResult>

    /**
     * Likers, viewers (getViewedBrag) and comment deletion all decode to FollowersResult.
     */
    @POST("${ApiEndpoints.BRAGS}/jellies")
    fun getLikesBrag(@Query("api_token") api_token:String, @Body request: JellyRequest<BragDetailData>): Call<FollowersResult>

    /**
     * Comment likes reuse JellyBragResult, the same response type as brag likes.
     */
    @POST("${ApiEndpoints.BRAGS}/comment/jelly")
    fun likeComment(@Query("api_token") api_token:String ,@Body request: JellyRequest<JellyCommentData>): Call<JellyBragResult>

    @POST("${ApiEndpoints.BRAGS}/comment/jellies")
    fun getCommentJellies(@Query("api_token") api_token:String ,@Body request: JellyRequest<JelliesCommentData>): Call<JelliesCommentResult>

    @POST("${ApiEndpoints.BRAGS}/comment")
    fun postComment(@Query("api_token") api_token:String ,@Body request: JellyRequest<CommentData>): Call<CommentResult>

    @POST("${ApiEndpoints.BRAGS}/comment/update")
    fun updateComment(@Query("api_token") api_token:String ,@Body request: JellyRequest<CommentData>): Call<CommentResult>

    @POST("${ApiEndpoints.BRAGS}/comment/delete")
    fun deleteComment(@Query("api_token") api_token:String ,@Body request: JellyRequest<CommentDeleteData>): Call<FollowersResult>

    /**
     * Same path as postComment; the nested form is told apart only by the CommentNestedData body.
     */
    @POST("${ApiEndpoints.BRAGS}/comment")
    fun postNestedComment(@Query("api_token") api_token:String ,@Body request: JellyRequest<CommentNestedData>): Call<CommentResult>

    /**
     * Uses the JellyCommentData body, the same as likeComment, to address the parent comment.
     */
    @POST("${ApiEndpoints.BRAGS}/comment/comments")
    fun getNestedComments(@Query("api_token") api_token:String ,@Body request: JellyRequest<JellyCommentData>): Call<CommentsResult>

    @POST("${ApiEndpoints.BRAGS}/comments")
    fun getComments(@Query("api_token") api_token:String ,@Body request: JellyRequest<CommentsData>): Call<CommentsResult>

    /**
     * Shares the CommentsData body and CommentsResult with getComments; only the path differs.
     */
    @POST("${ApiEndpoints.BRAGS}/comments/more")
    fun getMoreComments(@Query("api_token") api_token:String ,@Body request: JellyRequest<CommentsData>): Call<CommentsResult>

    /**
     * Returns NewsfeedPagingResult, so callers read paging data from it, unlike moreBrags.
     */
    @POST("${ApiEndpoints.BRAGS}/hashtag")
    fun hashtagBrags(@Query("api_token") api_token:String ,@Body request: JellyRequest<TagBragsData>): Call<NewsfeedPagingResult>

    @POST("${ApiEndpoints.BRAGS}/views")
    fun getViewedBrag(@Query("api_token") api_token:String ,@Body request: JellyRequest<BragDetailData>): Call<FollowersResult>

    /**
     * Caption and voice edits share /edit and differ only by body class.
     */
    @POST("${ApiEndpoints.BRAGS}/edit")
    fun editBragCaption(@Query("api_token") api_token:String ,@Body request: JellyRequest<BragEditDataCaption>): Call<BaseResult>

    @POST("${ApiEndpoints.BRAGS}/edit")
    fun editBragVoice(@Query("api_token") api_token:String ,@Body request: JellyRequest<BragEditDataVoice>): Call<BaseResult>

    /**
     * Location edits use a separate /update-location path instead of /edit.
     */
    @POST("${ApiEndpoints.BRAGS}/update-location")
    fun editBragLocation(@Query("api_token") api_token:String ,@Body request: JellyRequest<BragEditDataLocation>): Call<BaseResult>

    /**
     * Decodes to BragWatchAd, which carries both request and result roles in its naming.
     */
    @POST("${ApiEndpoints.BRAGS}/advt/view")
    fun watchAdBrag(@Query("api_token") api_token:String ,@Body request: JellyRequest<BragWatchAdData>): Call<BragWatchAd>

    /**
     * The only call here that decodes to DeleteBragResult.
     */
    @POST("${ApiEndpoints.BRAGS}/delete")
    fun deleteBrag(@Query("api_token") api_token:String ,@Body request: JellyRequest<BragDetailData>): Call<DeleteBragResult>

}
