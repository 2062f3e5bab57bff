/*
 * Declares the Retrofit endpoints for user profiles, following, search, wallet, credit cards and
 * account settings. Every method posts to an absolute URL, which overrides any Retrofit base URL,
 * passes api_token as a query parameter and wraps its payload in JellyRequest. All of them return
 * a Call, so nothing is sent until the caller executes or enqueues it, and none is a suspend
 * function. Several endpoints share request and result types, so changing one of those models
 * affects every method that uses it.
 */
package com.dalnebex.api

import com.dalnebex.models.entities.BaseResult
import com.dalnebex.models.entities.ChangeBackgroundImageData
import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.CreditCardCreateData
import com.dalnebex.models.entities.CreditCardCreateResult
import com.dalnebex.models.entities.CreditCardDeleteData
import com.dalnebex.models.entities.CreditCardDeleteResult
import com.dalnebex.models.entities.CreditCardGetData
import com.dalnebex.models.entities.CreditCardGetResult
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.FollowUsernameResult
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.FollowersResult
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.LinkToken
import com.dalnebex.models.entities.LoginResult
import com.dalnebex.models.entities.MentionPeopleData
import com.dalnebex.models.entities.NewsfeedData
import com.dalnebex.models.entities.NewsfeedResult
import com.dalnebex.models.entities.PhoneCodeData
import com.dalnebex.models.entities.SearchData
import com.dalnebex.models.entities.SearchPeopleResult
import com.dalnebex.models.entities.SearchSuggestResult
import com.dalnebex.models.entities.SearchTagsResult
import com.dalnebex.models.entities.UpdateAutoPlayData
import com.dalnebex.models.entities.UpdatePasswordData
import com.dalnebex.models.entities.UpdatePrivacyData
import com.dalnebex.models.entities.UpdateProfileData
import com.dalnebex.models.entities.UpdateProfileImage
import com.dalnebex.models.entities.UpdateProfileResult
import com.dalnebex.models.entities.UpdateProfileVoiceBioData
import com.dalnebex.models.entities.UserProf
import com.dalnebex.models.entities.VipJsonBody
import com.dalnebex.models.entities.WalletBalanceResult
import com.dalnebex.models.entities.WalletData
import com.dalnebex.models.entities.WalletResult
import com.dalnebex.models.entities.WatchAdSettingResult
import com.dalnebex.models.entities.WatchAdsSettingData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface UsersApi {

    /**
     * Here the request body itself may be null, and the payload is a plain array of nullable
     * strings rather than a dedicated data class.
     */
    @POST("https://api.backend.example/api/v2/users/users-hashtags")
    fun suggestUsersTags(@Query("api_token") api_token: String?, @Body request: JellyRequest<Array<String?>>?): Call<SearchSuggestResult>

    @POST("https://api.backend.example/api/v2/users/profile")
    fun userProfile(@Query("api_token") api_token: String?, @Body request: JellyRequest<UserProf>): Call<LoginResult>

    /**
     * updateProfile and updateProfileVoiceBio post to the same URL and differ only in body type,
     * so the body carries whichever fields the chosen data class serializes.
     */
    @POST("https://api.backend.example/api/v2/users/update-profile")
    fun updateProfile(@Query("api_token") api_token: String?, @Body request: JellyRequest<UpdateProfileData>): Call<UpdateProfileResult>

    @POST("https://api.backend.example/api/v2/users/update-profile")
    fun updateProfileVoiceBio(@Query("api_token") api_token: String?, @Body request : JellyRequest<UpdateProfileVoiceBioData>): Call<UpdateProfileResult>

    /**
     * The reply is parsed into UpdateProfileImage, the same type that is used as the request
     * payload.
     */
    @POST("https://api.backend.example/api/v2/users/profile-photo/new")
    fun updateProfileImage(@Query("api_token") api_token: String?, @Body request : JellyRequest<UpdateProfileImage>): Call<UpdateProfileImage>

    /**
     * The response type is Unit, so callers get no result model back from this endpoint.
     */
    @POST("https://api.backend.example/api/v2/users/change-background-image")
    fun changeBackgroundImage(@Query("api_token") api_token: String?, @Body request : JellyRequest<ChangeBackgroundImageData>): Call<Unit>

    @POST("https://api.backend.example/api/v2/users/newsfeedv2")
    fun newsfeed(@Query("api_token") api_token: String?, @Body request: JellyRequest<NewsfeedData>): Call<NewsfeedResult>

    /**
     * followUsername and requestFollow share FollowUsernameData and FollowUsernameResult but use
     * different paths, so calling the wrong method sends the same body to the other endpoint.
     */
    @POST("https://api.backend.example/api/v2/users/follow/username")
    fun followUsername(@Query("api_token") api_token: String?, @Body request: JellyRequest<FollowUsernameData>): Call<FollowUsernameResult>

    /**
     * getFollowers and getFollowings take identical FollowersData bodies and parse the same
     * FollowersResult; only the path tells them apart.
     */
    @POST("https://api.backend.example/api/v2/users/followers")
    fun getFollowers(@Query("api_token") api_token: String?, @Body request: JellyRequest<FollowersData>): Call<FollowersResult>

    @POST("https://api.backend.example/api/v2/users/following")
    fun getFollowings(@Query("api_token") api_token: String?, @Body request: JellyRequest<FollowersData>): Call<FollowersResult>

    @POST("https://api.backend.example/api/v2/users/transactions/history")
    fun transactionHistory(@Query("api_token") api_token: String?, @Body request : JellyRequest<WalletData>): Call<WalletResult>

    /**
     * Listing uses the plural credit-cards path, while create and remove use credit-card/new and
     * credit-card/remove, each with its own data and result types.
     */
    @POST("https://api.backend.example/api/v2/users/credit-cards")
    fun getCreditCard(@Query("api_token") api_token: String?, @Body request : JellyRequest<CreditCardGetData>): Call<CreditCardGetResult>

    @POST("https://api.backend.example/api/v2/users/credit-card/new")
    fun createCreditCard(@Query("api_token") api_token: String?, @Body request : JellyRequest<CreditCardCreateData>): Call<CreditCardCreateResult>

    @POST("https://api.backend.example/api/v2/users/credit-card/remove")
    fun deleteCreditCard(@Query("api_token") api_token: String?, @Body request: JellyRequest<CreditCardDeleteData>): Call<CreditCardDeleteResult>

    @POST("https://api.backend.example/api/v2/users/request-vip")
    fun requestVip(@Query("api_token") api_token: String?, @Body request: JellyRequest<VipJsonBody>): Call<BaseResult>

    /**
     * The balance request carries a CountryCodeData payload and returns a WalletBalanceResult,
     * which is separate from the WalletResult that transactionHistory returns.
     */
    @POST("https://api.backend.example/api/v2/users/balance")
    fun userBalance(@Query("api_token") api_token: String?, @Body request: JellyRequest<CountryCodeData>): Call<WalletBalanceResult>

    @POST("https://api.backend.example/api/v2/users/link-token")
    fun linkMerchantProfile(@Query("api_token") api_token: String?, @Body request: JellyRequest<LinkToken>): Call<BaseResult>

    @POST("https://api.backend.example/api/v2/users/request-follow")
    fun requestFollow(@Query("api_token") api_token: String?, @Body request: JellyRequest<FollowUsernameData>): Call<FollowUsernameResult>

    /**
     * searchPeople and searchTags send the same SearchData body and differ only in path and result
     * type.
     */
    @POST("https://api.backend.example/api/v2/users/search/people")
    fun searchPeople(@Query("api_token") api_token: String?, @Body request: JellyRequest<SearchData>): Call<SearchPeopleResult>

    @POST("https://api.backend.example/api/v2/users/search/hashtags")
    fun searchTags(@Query("api_token") api_token: String?, @Body request: JellyRequest<SearchData>): Call<SearchTagsResult>

    @POST("https://api.backend.example/api/v2/users/update-profile/password")
    fun updatePassword(@Query("api_token") api_token: String?, @Body request: JellyRequest<UpdatePasswordData>): Call<BaseResult>

    /**
     * Unlike sendPhoneVerification, which carries PhoneCodeData, this request's payload is a plain
     * array of nullable strings.
     */
    @POST("https://api.backend.example/api/v2/users/request-mobile-number-verification")
    fun reqPhoneVerification(@Query("api_token") api_token: String?, @Body request: JellyRequest<Array<String?>>): Call<BaseResult>

    @POST("https://api.backend.example/api/v2/users/update-profile/autoplay")
    fun updateAutoPlay(@Query("api_token") api_token: String?, @Body request: JellyRequest<UpdateAutoPlayData>): Call<BaseResult>

    @POST("https://api.backend.example/api/v2/users/update-profile/privacy")
    fun updatePrivacy(@Query("api_token") api_token: String?, @Body request: JellyRequest<UpdatePrivacyData>): Call<BaseResult>

    @POST("https://api.backend.example/api/v2/users/verify-mobile-number")
    fun sendPhoneVerification(@Query("api_token") api_token: String?, @Body request: JellyRequest<PhoneCodeData>): Call<BaseResult>

    /**
     * Mention lookups reuse FollowersResult, so they parse into the same model as the follower and
     * following lists.
     */
    @POST("https://api.backend.example/api/v2/users/mention/people")
    fun queryMentionPeople(@Query("api_token") api_token: String?, @Body request: JellyRequest<MentionPeopleData>): Call<FollowersResult>

    /**
     * Unlike the other update-profile settings, which return BaseResult, this one parses a
     * dedicated WatchAdSettingResult.
     */
    @POST("https://api.backend.example/api/v2/users/update-profile/watchad")
    fun settingWatchAd(@Query("api_token") api_token: String?, @Body request: JellyRequest<WatchAdsSettingData>): Call<WatchAdSettingResult>

}
