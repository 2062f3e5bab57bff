/*
 * Declares the app's HTTP calls for Retrofit. Each method maps a POST path to a request whose body
 * is serialized from the @Body argument, and its result goes asynchronously to the trailing
 * Callback instead of being returned. Most calls authenticate by appending the api_token query
 * parameter; getSettings, login and postCreatePromotion are the only ones without it. Most bodies
 * are an OpenNotification, and a few take a JellyRequest wrapper or DataStoryApi. Only five calls
 * get a parsed response type, while the rest receive the raw Response.
 */
package com.dalnebex.api;

import com.dalnebex.models.entities.JellyRequest;
import com.dalnebex.models.entities.LoginData;
import com.dalnebex.models.entities.SeenNotiData;
import com.dalnebex.models.repositories.OpenNotification;
import com.dalnebex.modules.stories.DataStoryApi;
import com.dalnebex.responses.GetMerchantList.GetMerchantList;
import com.dalnebex.responses.GetSettingResponse.GetSettingResponse;
import com.dalnebex.responses.GetStoryDetail.GetStoryDetail;
import com.dalnebex.responses.StoriesResponse.StoriesResponse;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Query;

public interface RetrofitApi {

    /**
     * Sends neither an api_token nor a body, so it depends on nothing obtained from login; the
     * reply is converted to GetSettingResponse before the callback runs.
     */
    @POST("/jA1T2vcBJ8lgweQWyD3G0mXk5bzRqLSHZt46OpdniYau79sMIE")
    void getSettings(
            Callback<GetSettingResponse> callback);

    /**
     * Login data travels inside a JellyRequest wrapper with no api_token; the callback gets the
     * raw Response, so reading the reply body is left to the caller.
     */
    @POST("/users/sign-in")
    void login(@Body JellyRequest<LoginData> data,
            Callback<Response> callback);

    /**
     * Like login, this wraps its payload in JellyRequest, unlike the OpenNotification bodies used
     * by most calls below.
     */
    @POST("/notification/opened")
    void postOpenNotification(@Query("api_token") String api_token, @Body JellyRequest<SeenNotiData> data,
            Callback<Response> callback);

    @POST("/notification/details")
    void postDetailNotification(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    /**
     * The one call whose body is DataStoryApi; the reply is parsed into StoriesResponse.
     */
    @POST("/users/stories")
    void postStoriesList(@Query("api_token") String api_token, @Body DataStoryApi data,
            Callback<StoriesResponse> callback);

    @POST("/users/follow/username")
    void postFollowUser(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/users/block-user")
    void postBlockUser(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/users/deactivate")
    void postDeactivateUser(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/users/report-user")
    void postReportUser(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    /**
     * The callback type is named in full rather than imported; the reply is parsed into
     * OpenNotificationReponse.
     */
    @POST("/stories/username")
    void postStoryUsername(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<com.dalnebex.models.repositories.OpenNotificationReponse> callback);

    /**
     * Shares the OpenNotification body but parses its reply into GetStoryDetail.
     */
    @POST("/stories/details")
    void postStoryDetail(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<GetStoryDetail> callback);

    @POST("/stories/share")
    void postStoryShare(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/stories/jelly")
    void postLikeStory(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/stories/delete")
    void postDeleteStory(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/users/request-follow")
    void postRequestFollow(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/users/update-profile/email")
    void postProfileEmail(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/gifts/check-gift")
    void postCheckGift(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/gifts/redemption-link")
    void postQRCode(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/gifts/vouchers-list")
    void postGiftState(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/gifts/vouchers-details")
    void postVoucherDetails(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    /**
     * Parsed into GetMerchantList, while the neighbouring payment call below gets a raw Response.
     */
    @POST("/payment/merchant-list")
    void postMerchantList(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<GetMerchantList> callback);

    @POST("/payment/redemption-link")
    void postQRPayCode(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/brags/share")
    void postSharePost(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/brags/comments/more")
    void postMoreComments(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    /**
     * Takes no api_token, unlike the other /gifts calls, so the request carries only the body.
     */
    @POST("/gifts/create-user-promotion")
    void postCreatePromotion(@Body OpenNotification data,
            Callback<Response> callback);

    @POST("/gifts/check-promotion")
    void postCheckPromotion(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/gifts/redeem-promotion")
    void postRedeemPromotion(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/users/balance")
    void postUSerBalance(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    @POST("/users/redeem-reward-points")
    void postRedeemPoints(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);

    /**
     * As with every other call here, success and failure both arrive on the Callback, never as a
     * return value or a thrown exception.
     */
    @POST("/users/request-follow-approval-process")
    void posFollowApproval(@Query("api_token") String api_token, @Body OpenNotification data,
            Callback<Response> callback);
}
