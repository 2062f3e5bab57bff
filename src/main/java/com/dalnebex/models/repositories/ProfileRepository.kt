/*
 * Wraps the profile-related server calls and exposes their outcomes to observers. Each public
 * action launches a coroutine on the main dispatcher and sends its payload inside a JellyRequest,
 * together with an action name and the stored access token. It awaits a Result and turns it into a
 * RequestState on the inherited requestStateEvent, or into list or user data on the LiveData
 * fields read through the getters. The token is read from preferences once at construction, and
 * when it is null the coroutine actions send nothing; of these, only the password update still
 * posts an error. Brag paging shares listBrags and the canLoadMore flag between calls, and logout
 * clears the stored session keys before reporting success.
 */
package com.dalnebex.models.repositories

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dalnebex.api.AuthApi
import com.dalnebex.api.BragsApi
import com.dalnebex.api.CommonApi
import com.dalnebex.api.UsersApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.PrefHelper
import com.dalnebex.core.utils.RequestState
import com.dalnebex.core.utils.withRetryExceptionHandler
import com.dalnebex.models.AppDatabase
import com.dalnebex.models.entities.BaseResult
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.ChangeBackgroundImageData
import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.CountryCodeResult
import com.dalnebex.models.entities.CreditCard
import com.dalnebex.models.entities.CreditCardDeleteData
import com.dalnebex.models.entities.CreditCardGetData
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.LinkToken
import com.dalnebex.models.entities.LogoutData
import com.dalnebex.models.entities.PhoneCodeData
import com.dalnebex.models.entities.UpdateAutoPlayData
import com.dalnebex.models.entities.UpdatePasswordData
import com.dalnebex.models.entities.UpdatePrivacyData
import com.dalnebex.models.entities.UpdateProfileData
import com.dalnebex.models.entities.UpdateProfileImage
import com.dalnebex.models.entities.UpdateProfileVoiceBioData
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.entities.VipJsonBody
import com.dalnebex.models.entities.WatchAdsSettingData
import com.sendbird.android.SendBird
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.Retrofit
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

/**
 * Built by the injector. appDB is used only to obtain the user DAO, while the Retrofit instance
 * yields one typed service per API interface.
 */
class ProfileRepository @Inject constructor(
    val retrofit: Retrofit,
    appDB: AppDatabase,
    val preferences: SharedPreferences,
    val moshi: Moshi
) : BaseRepository() {
    /**
     * Service interfaces are created once per repository. loginWS and usersAPi are internal, so
     * other code in the module can call them directly.
     */
    internal val loginWS = retrofit.create(CommonApi::class.java)
    private val authApi = retrofit.create(AuthApi::class.java)
    private val bragsApi = retrofit.create(BragsApi::class.java)
    internal val usersAPi = retrofit.create(UsersApi::class.java)
    private var bragsResponseLiveData = MutableLiveData<List<Brag>>()
    /**
     * Backing list for paged brags. The brags LiveData is fed this same list object, and moreBrags
     * clears it or appends to it.
     */
    private var listBrags = mutableListOf<Brag>()
    internal var userResponseLiveData = MutableLiveData<User>()
    var mobileCodeResponseLiveData = MutableLiveData<CountryCodeResult>()
    private var creditCardListMutableData = MutableLiveData<List<CreditCard>>()
    private var braintreeTokenDataMutableData = MutableLiveData<String>()
    internal val userDao = appDB.userDao()
    /**
     * Paging gate: it is set false while a brag page is in flight, after a failure or after a page
     * with null data. It returns to true only when a page arrives with data.
     */
    var canLoadMore = true
    /**
     * Read once when the repository is constructed, so a token written to preferences later, or
     * cleared by clearPrefs, is not seen by this instance. An absent key gives an empty string.
     */
    val access_token = preferences.getString("access_token", "")

    /**
     * Nullable view of canLoadMore that never yields null itself.
     */
    val canLoadMore_2: Boolean?
        get() = this.canLoadMore


    val mobileCountryCode: MutableLiveData<CountryCodeResult>
        get() = mobileCodeResponseLiveData
    /**
     * profile exposes userResponseLiveData, which updateProfileVoiceBioAPI edits in place.
     */
    val profile: MutableLiveData<User>
        get() = userResponseLiveData
    val brags: MutableLiveData<List<Brag>>
        get() = bragsResponseLiveData
    /**
     * Counts the brags accumulated across all loaded pages, not just the last one.
     */
    val bragsSize: Int
        get() = listBrags.size

    val creditCards: MutableLiveData<List<CreditCard>>
        get() = creditCardListMutableData


    /**
     * Launches userProfileCoroutine with the same arguments on the main dispatcher. The lambda
     * handed to withRetryExceptionHandler calls this whole method again, so a retry starts a fresh
     * coroutine rather than resuming the failed one.
     */
    fun userProfile(userProfileData: UserProfileData, context: Context?, loadMoreBrags: Boolean) {
        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        userProfile(userProfileData, context, loadMoreBrags)
                    }
        ) {
            userProfileCoroutine(userProfileData, context, loadMoreBrags)
        }
    }

    /**
     * Fetches one page of brags with the action more-profile-brags. The page number in
     * userProfileData decides whether the list is replaced or extended.
     */
    fun moreBrags(userProfileData: UserProfileData) {
        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        moreBrags(userProfileData)
                    }
        ) {
            // Closed before the request goes out, so callers that check canLoadMore do not start a
            // second load while this one is pending.
            canLoadMore = false
            val result = access_token?.let {
                bragsApi.moreBrags(
                    it, JellyRequest(
                        "more-profile-brags",
                        userProfileData
                    )
                )
                    .awaitResult()
            }

            when (result) {
                is Result.Ok -> {

                    val bragList = result.value.data
                    // Null data is treated as the end of paging and leaves the accumulated list
                    // untouched.
                    if (bragList != null) {

                        // the first page replaces the list, later pages are appended
                        if (userProfileData.page != null && userProfileData.page == 1) {
                            listBrags.clear()
                            listBrags.addAll(bragList)
                        } else {
                            // Inserting at listBrags.size is a plain append. With 10 brags from
                            // page 1, the 10 items of page 2 land at indexes 10 to 19. A null page
                            // number also reaches this branch and appends.
                            listBrags.addAll(listBrags.size, bragList)
                        }

                        // postValue publishes the listBrags instance itself, so the observed list
                        // and the backing list are one object.
                        bragsResponseLiveData.postValue(listBrags)

                        canLoadMore = true
                    } else {
                        canLoadMore = false
                    }
                }

                is Result.Error -> {
                    // Both failure kinds keep paging closed until a later successful page reopens
                    // it.
                    canLoadMore = false
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    canLoadMore = false
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                // A null result means there was no access token. No request was sent, and
                // canLoadMore stays false from the start of the call.
                null -> {}
            }

        }
    }

    /**
     * Follows a username through followUsernameCoroutine. The optional callback, which receives a
     * RequestState with the original data, is passed along unchanged when the call is retried.
     */
    fun followUsername(
        followUsernameData: FollowUsernameData,
        callback: ((RequestState, FollowUsernameData) -> Unit)? = null
    ) {
        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        followUsername(followUsernameData, callback)
                    }
        ) {
            followUsernameCoroutine(followUsernameData, callback)
        }
    }

    /**
     * Uploads a new profile photo. The payload is written to the debug log before the request is
     * launched.
     */
    fun updateProfileImageAPI(updateProfileImage: UpdateProfileImage) {
        Log.d("profile_image", updateProfileImage.toString())
        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        updateProfileImageAPI(updateProfileImage)
                    }
        ) {

            val result = access_token?.let {
                usersAPi.updateProfileImage(
                    it, JellyRequest(
                        "upload-new-user-profile-photo",
                        updateProfileImage
                    )
                )
                    .awaitResult()
            }


            when (result) {
                is Result.Ok -> {
                    // The success state carries the HTTP reason phrase from the Retrofit response,
                    // not a field of the body.
                    requestStateEvent.value = RequestState.SUCCESS(
                        result.response.message()
                    )
                }

                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                null -> {}
            }
        }
    }

    /**
     * Sends edited profile fields under the action update-user-profile and reports only a
     * RequestState. The cached user in profile is left as it was.
     */
    fun updateProfileAPI(updateProfileData: UpdateProfileData) {
        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        updateProfileAPI(updateProfileData)
                    }
        ) {

            val result = access_token?.let {
                usersAPi.updateProfile(
                    it, JellyRequest(
                        "update-user-profile",
                        updateProfileData
                    )
                )
                    .awaitResult()
            }


            when (result) {
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS(
                        result.response.message()
                    )
                }

                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                null -> {}
            }
        }
    }

    /**
     * Uses the same update-user-profile action as updateProfileAPI, with a voice bio payload.
     */
    fun updateProfileVoiceBioAPI(updateProfileVoiceBio: UpdateProfileVoiceBioData) {
        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        updateProfileVoiceBioAPI(updateProfileVoiceBio)
                    }
        ) {

            val result = access_token?.let {
                usersAPi.updateProfileVoiceBio(
                    it, JellyRequest(
                        "update-user-profile",
                        updateProfileVoiceBio
                    )
                )
                    .awaitResult()
            }


            when (result) {
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS(
                        result.response.message()
                    )
                    // Writes the new bio into the cached User only when one is loaded. Mutating
                    // the object does not set a new value, so profile observers are not notified
                    // of this change.
                    userResponseLiveData.value?.voice_bio = updateProfileVoiceBio.voice_bio
                }

                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                null -> {}
            }
        }
    }

    /**
     * Reports the background image change only through requestStateEvent; nothing local is
     * updated.
     */
    fun changeProfileBackgroundImage(changeBackgroundImageData: ChangeBackgroundImageData) {
        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        changeProfileBackgroundImage(changeBackgroundImageData)
                    }
        ) {

            val result = access_token?.let {
                usersAPi.changeBackgroundImage(
                    it, JellyRequest(
                        "change-background-image",
                        changeBackgroundImageData
                    )
                )
                    .awaitResult()
            }


            when (result) {
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS(
                        result.response.message()
                    )
                }

                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                null -> {}
            }
        }
    }


    /**
     * Signs out on the server first. Local session data is cleared only when the server answers
     * with Ok, so a failed call leaves the stored keys in place.
     */
    fun logoutAPI(logoutData: LogoutData) {
        GlobalScope.launch(Dispatchers.Main + withRetryExceptionHandler {
            logoutAPI(logoutData)
        }) {

            val result = access_token?.let {
                authApi.logout(
                    it,
                    JellyRequest(
                        "sign-out",
                        logoutData
                    )
                )
                    .awaitResult()
            }


            when (result) {
                is Result.Ok -> {
                    // Order matters here. clearPrefs posts its own LOGIN_SUCCESS state first, and
                    // the LOGOUT_SUCCESS assigned last replaces it as the current value.
                    clearPrefs()
                    disconnectSendBird()
                    requestStateEvent.value =
                        RequestState.SUCCESS(LOGOUT_SUCCESS)
                }

                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                null -> {}
            }
        }
    }


    /**
     * Asks SendBird to remove every push token registered for the current user. The empty handler
     * ignores the outcome.
     */
    private fun disconnectSendBird() {
        SendBird.unregisterPushTokenAllForCurrentUser(SendBird.UnregisterPushTokenHandler { })
    }


    /**
     * Changes the password. Unlike the other updates, it checks the status in the body and posts a
     * RequestState for every branch.
     */
    fun updatePassowrdAPI(updatePasswordData: UpdatePasswordData) {
        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        updatePassowrdAPI(updatePasswordData)
                    }
        ) {

            val result = access_token?.let {
                usersAPi.updatePassword(
                    it, JellyRequest(
                        "update-user-profile-password",
                        updatePasswordData
                    )
                )
                    .awaitResult()
            }

            // Assigned from the when expression, so the null-token case falls to the else branch
            // and still posts an error with an empty Throwable.
            requestStateEvent.value = when (result) {
                is Result.Ok -> {
                    // An Ok HTTP result can still be a failure: any status other than success
                    // becomes an error.
                    if (result.value.status == "success") {
                        RequestState.SUCCESS(EDIT_PASSWORD_SUCCESS)

                    } else {
                        // A null or blank message becomes "Unknown error occurred". The prefix is
                        // joined with no separator, so a message of "Wrong password" gives "Edit
                        // Password FailedWrong password".
                        val errorMessage =
                            result.value.message.isNullOrBlank().let {
                                if (it) "Unknown error occurred" else result.value.message
                            }
                        RequestState.ERROR(Throwable("$EDIT_PASSWORD_FAILED$errorMessage"))

                    }
                }

                is Result.Error -> RequestState.ERROR(result.exception)
                is Result.Exception -> RequestState.ERROR(result.exception)
                else -> RequestState.ERROR(Throwable())
            }


        }
    }


    /**
     * Sends the privacy settings under the action update-user-profile-privacy. Success carries the
     * HTTP reason phrase.
     */
    fun updatePrivacyAPI(updatePrivacyData: UpdatePrivacyData) {
        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        updatePrivacyAPI(updatePrivacyData)
                    }
        ) {

            val result = access_token?.let {
                usersAPi.updatePrivacy(
                    it, JellyRequest(
                        "update-user-profile-privacy",
                        updatePrivacyData
                    )
                )
                    .awaitResult()
            }


            when (result) {
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS(
                        result.response.message()
                    )
                }

                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                null -> {}
            }
        }
    }

    /**
     * The action name here is camel case, unlike the hyphenated names the other calls send.
     * Success carries the HTTP reason phrase.
     */
    fun updateAutoPlayAPI(updateAutoPlayData: UpdateAutoPlayData) {
        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        updateAutoPlayAPI(updateAutoPlayData)
                    }
        ) {

            val result = access_token?.let {
                usersAPi.updateAutoPlay(
                    it,
                    JellyRequest("updateUserProfileAutoplay", updateAutoPlayData)
                ).awaitResult()
            }


            when (result) {
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS(
                        result.response.message()
                    )
                }

                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                null -> {}
            }
        }
    }

    /**
     * Launches watchAdApiCallCoroutine with the ad setting. A retry calls the whole method again.
     */
    fun watchAdApiCall(watchAdsSettingData: WatchAdsSettingData) {
        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        watchAdApiCall(watchAdsSettingData)
                    }
        ) {
            watchAdApiCallCoroutine(watchAdsSettingData)
        }
    }

    /**
     * Launches countryCodeCoroutine on the main dispatcher, with the same retry-by-relaunch
     * handler as the other actions.
     */
    fun countryCode(countryCodeData: CountryCodeData) {
        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        countryCode(countryCodeData)
                    }
        ) {
            countryCodeCoroutine(countryCodeData)
        }
    }

    /**
     * Loads the saved cards into creditCards, then posts the tag getCC.
     */
    fun getCreditCardsfromAPI(creditCardGetData: CreditCardGetData) {

        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        getCreditCardsfromAPI(creditCardGetData)
                    }
        ) {
            val result = access_token?.let {
                usersAPi.getCreditCard(
                    it,
                    JellyRequest("creditCards", creditCardGetData)
                )
                    .awaitResult()
            }


            when (result) {
                is Result.Ok -> {

                    // The list is set before getCC is posted, so an observer reacting to that tag
                    // already finds the new cards. Null entries are dropped, so three cards with
                    // one null publish two. A null data field throws here, and the exception goes
                    // to the coroutine's handler instead of becoming an error state.
                    creditCardListMutableData.value = result.value.data!!.filterNotNull()
                    requestStateEvent.value = RequestState.SUCCESS(
                        "getCC"
                    )
                }

                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                null -> {}
            }
        }
    }

    /**
     * Deletes a card and posts deleteCC. creditCards is not changed here, so it keeps the old list
     * until getCreditCardsfromAPI runs again.
     */
    fun deleteCreditCardsfromAPI(creditCardDeleteData: CreditCardDeleteData) {

        GlobalScope.launch(
            Dispatchers.Main +
                    withRetryExceptionHandler {
                        deleteCreditCardsfromAPI(creditCardDeleteData)
                    }
        ) {
            val result = access_token?.let {
                usersAPi.deleteCreditCard(
                    it,
                    JellyRequest("removeCreditCard", creditCardDeleteData)
                )
                    .awaitResult()
            }


            when (result) {
                is Result.Ok -> {
                    requestStateEvent.value = RequestState.SUCCESS(
                        "deleteCC"
                    )
                }

                is Result.Error -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                is Result.Exception -> {
                    requestStateEvent.value = RequestState.ERROR(result.exception)
                }
                null -> {}
            }
        }
    }

    /**
     * Submits a VIP request. Success carries the HTTP reason phrase.
     */
    fun requestVip(data: VipJsonBody) {
        GlobalScope.launch(
            Dispatchers.Main + withRetryExceptionHandler {
                requestVip(data)
            }
        ) {
            val result = access_token?.let {
                usersAPi.requestVip(
                    it,
                    JellyRequest("request-vip", data)
                )
                    .awaitResult()
            }
            when (result) {
                is Result.Ok ->
                    requestStateEvent.value =
                        RequestState.SUCCESS(
                            result.response.message()
                        )

                is Result.Error -> requestStateEvent.value = RequestState.ERROR(result.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(result.exception)
                null -> {}
            }
        }
    }

    /**
     * Asks the server to start mobile number verification, with an empty array of strings as the
     * payload.
     */
    fun requestPhoneVerification() {
        GlobalScope.launch(
            Dispatchers.Main + withRetryExceptionHandler {
                requestPhoneVerification()
            }
        ) {
            val result = access_token?.let {
                usersAPi.reqPhoneVerification(
                    it,
                    JellyRequest("request-mobile-number-verification", arrayOf<String?>())
                )
                    .awaitResult()
            }

            when (result) {
                is Result.Ok ->
                    requestStateEvent.value =
                        RequestState.SUCCESS(REQUEST_PHONE_SUCCESS)

                is Result.Error -> requestStateEvent.value = RequestState.ERROR(result.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(result.exception)
                null -> {}
            }
        }
    }

    fun sendPhoneVerification(phoneCodeData: PhoneCodeData) {
        GlobalScope.launch(
            Dispatchers.Main + withRetryExceptionHandler {
                sendPhoneVerification(phoneCodeData)
            }
        ) {
            val result = access_token?.let {
                usersAPi.sendPhoneVerification(
                    it,
                    JellyRequest("verify-mobile-number", phoneCodeData)
                )
                    .awaitResult()
            }

            // Only a status of exactly "error" fails, with the server message as the Throwable
            // text. Any other status, including null, posts VERIFICATION_PHONE_SUCCESS.
            when (result) {
                is Result.Ok ->
                    requestStateEvent.value =
                        if (result.value.status == "error") RequestState.ERROR(Throwable(result.value.message)) else RequestState.SUCCESS(VERIFICATION_PHONE_SUCCESS)

                is Result.Error -> requestStateEvent.value = RequestState.ERROR(result.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(result.exception)
                null -> {}
            }
        }
    }

    /**
     * Links a merchant profile synchronously. execute() blocks the calling thread, so this must
     * run off the main thread, and network failures surface as IOException. A null access token
     * throws NullPointerException before any request is sent. The raw Response is returned, so the
     * caller checks its code and body.
     */
    @Throws(IOException::class)
    fun linkProfile(token: String): Response<BaseResult> {
        val result =
            usersAPi.linkMerchantProfile(
                access_token!!,
                JellyRequest(
                    "link-token",
                    LinkToken(
                        token
                    )
                )
            ).execute()

        return result
    }

    /**
     * Sets the four session keys to null through PrefHelper, then posts
     * LoginRepository.LOGIN_SUCCESS. The access_token field of this repository keeps its old
     * value.
     */
    private fun clearPrefs() {
        PrefHelper.set(preferences, "user_id", null)
        PrefHelper.set(preferences, "username", null)
        PrefHelper.set(preferences, "access_token", null)
        PrefHelper.set(preferences, "profile_image", null)
        requestStateEvent.value = RequestState.SUCCESS(LoginRepository.LOGIN_SUCCESS)
    }

    /**
     * String tags posted in RequestState.SUCCESS, which observers compare against to tell which
     * action finished. EDIT_PASSWORD_FAILED is used instead as the prefix of an error message.
     */
    companion object {
        /**
         * LOGOUT_SUCCESS is exposed to Java as a plain static field and, unlike the other tags,
         * can be reassigned from outside.
         */
        @JvmField
        var LOGOUT_SUCCESS = "Logout Success"
        var EDIT_PASSWORD_SUCCESS = "Edit Password Success"
            private set
        var EDIT_PASSWORD_FAILED = "Edit Password Failed"
            private set

        var REQUEST_PHONE_SUCCESS = "Request Phone Verification Success"
            private set
        var VERIFICATION_PHONE_SUCCESS = "Phone Verification Success"
            private set
    }


}
