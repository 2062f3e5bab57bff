/*
 * Serves the profile screen by passing each request to ProfileRepository and returning the
 * repository's LiveData for brags, profile, country codes and cards. The loading state and the
 * retry action come from the repository through the sources wired in init, so retry() can only
 * re-run a request after the repository has published an action. A profile update also works out
 * an age from the date of birth and sends it, with the gender, to SolbedexManager and
 * FirebaseEventManager. Profile linking runs its own request on a background coroutine and reports
 * the outcome as a RequestEvents value on events.
 */
package com.dalnebex.modules.profile

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dalnebex.analytics.FirebaseEventManager
import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.ChangeBackgroundImageData
import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.CountryCodeResult
import com.dalnebex.models.entities.CreditCard
import com.dalnebex.models.entities.CreditCardDeleteData
import com.dalnebex.models.entities.CreditCardGetData
import com.dalnebex.models.entities.FollowUsernameData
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
import com.dalnebex.models.repositories.ProfileRepository
import com.dalnebex.modules.solbedex.SolbedexManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(private val repo: ProfileRepository) :
    SimpleDataModel<List<Brag>>() {

    /**
     * Written only by linkProfile from a background thread, which is why postValue is used.
     */
    private val events: MutableLiveData<RequestEvents> = MutableLiveData()

    init {
        // Null states are dropped, and every other state is converted by extractState.
        mStateEvent.addSource(repo.requestStateEvent) { state -> if (state != null) extractState(state) }
        // Keeps the latest retry action from the repository for retry() to invoke.
        mRetryEvent.addSource(repo.retryEvent) { retry -> mRetry = retry }
        // The base model's data is the repository's brag list itself, the same object that
        // getBrags() returns.
        mLiveData = repo.brags
    }

    fun retry() {
        setLoading()
        // If no retry action has been published, only the loading state changes and no request is
        // repeated.
        mRetry?.invoke()
    }

    fun userProfile(
        userProfileData: UserProfileData,
        context: Context?,
        loadMoreBrags: Boolean = true
    ) {
        setLoading()
        repo.userProfile(userProfileData, context, loadMoreBrags)
    }

    fun moreBrags(userProfileData: UserProfileData) {
        repo.moreBrags(userProfileData)
    }

    fun getBrags(): MutableLiveData<List<Brag>> {
        return repo.brags
    }

    fun getProfile(): MutableLiveData<User> {
        return repo.profile
    }

    fun watchAdONOFF(watchAdsSettingData: WatchAdsSettingData) {
        repo.watchAdApiCall(watchAdsSettingData)
        // Only the exact text "1" counts as switching ads on, and any other value logs false.
        if (watchAdsSettingData.is_show_advt == "1")
            FirebaseEventManager.logEventProfileWatchAdsClick(true)
        else
            FirebaseEventManager.logEventProfileWatchAdsClick(false)
    }

    val bragsSize: Int get() = repo.bragsSize

    fun getCanLoadMore(): Boolean? = repo.canLoadMore_2

    fun followUsername(followUsernameData: FollowUsernameData) {
        repo.followUsername(followUsernameData)
    }

    fun updateProfileImage(updateProfileImage: UpdateProfileImage) {
        repo.updateProfileImageAPI(updateProfileImage)
    }

    fun updateProfile(updateProfileData: UpdateProfileData) {
        repo.updateProfileAPI(updateProfileData)

        // The age is sent as text, or as an empty string when no date of birth is given.
        val dobString = if (!updateProfileData.dob.isNullOrEmpty()) {
            val dob: Calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // parse throws on text that is not in yyyy-MM-dd form. Nothing here catches it, so the
            // tags and analytics below are skipped, although the repository call above has already
            // been made.
            dob.time = sdf.parse(updateProfileData.dob)
            val today = Calendar.getInstance()
            // This is the year difference, lowered by one below if the birthday has not come yet
            // this year. For example, with a birth year 30 years back and a birth day-of-year
            // later than today's, the age 30 becomes 29.
            var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
            if (today[Calendar.DAY_OF_YEAR] < dob[Calendar.DAY_OF_YEAR]) {
                age--
            }
            age.toString()
        } else {
            ""
        }

        // The tags get the same age string as the Firebase user property below.
        SolbedexManager.setTags(
            updateProfileData.user_id.toString(),
            dobString,
            updateProfileData.gender.toString()
        )

        FirebaseEventManager.logFirebaseUserProperty(
            dobString,
            updateProfileData.gender.toString()
        )


    }

    fun updateProfileVoiceBio(updateProfileVoiceBio: UpdateProfileVoiceBioData) {
        repo.updateProfileVoiceBioAPI(updateProfileVoiceBio)
    }

    fun changeProfileBackgroundImage(id: String) {
        repo.changeProfileBackgroundImage(ChangeBackgroundImageData(id))
    }

    fun logout(logoutData: LogoutData) {
        repo.logoutAPI(logoutData)
    }

    fun editPassword(editPasswordData: UpdatePasswordData) {
        repo.updatePassowrdAPI(editPasswordData)
    }

    fun updateAutoPlay(updateAutoPlayData: UpdateAutoPlayData) {
        repo.updateAutoPlayAPI(updateAutoPlayData)
    }

    fun updatePrivacy(updatePrivacyData: UpdatePrivacyData) {
        repo.updatePrivacyAPI(updatePrivacyData)
    }

    fun getMobileCountryCode(): MutableLiveData<CountryCodeResult> {
        return repo.mobileCountryCode
    }

    fun countryCode(countryCodeData: CountryCodeData) {
        repo.countryCode(countryCodeData)
    }

    fun deleteCreditCard(creditCardDeleteData: CreditCardDeleteData) {
        repo.deleteCreditCardsfromAPI(creditCardDeleteData)
    }

    fun getListCreditCard(creditCardGetData: CreditCardGetData) {
        repo.getCreditCardsfromAPI(creditCardGetData)
    }

    fun getCards(): MutableLiveData<List<CreditCard>> {
        return repo.creditCards
    }

    fun requestVip(vipData: VipJsonBody) {
        repo.requestVip(vipData)
    }

    fun reqPhoneVerification() {
        repo.requestPhoneVerification()
    }

    fun sendPhoneVerification(phoneCode: PhoneCodeData) {
        repo.sendPhoneVerification(phoneCode)
    }


    /**
     * LiveData keeps the last posted value, so a new observer receives the latest link outcome
     * again.
     */
    fun getEvents(): MutableLiveData<RequestEvents> {
        return events
    }

    /**
     * user profile link api
     */
    fun linkProfile(token: String) {
        // GlobalScope is not tied to this view model, so the request can finish and post to events
        // after the screen is gone.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = repo.linkProfile(token)
                if (response.isSuccessful) {
                    val body = response.body()
                    // An unsuccessful response or an empty body is reported as NetworkError.
                    if (body != null) {
                        // Only a status equal to "success" produces LinkProfileSuccess. Any other
                        // status, including null, produces LinkProfileError, with the status and
                        // message turned into text.
                        if (body.status != "success") {
                            events.postValue(
                                LinkProfileError(
                                    body.status.toString(),
                                    body.message.toString()
                                )
                            )
                        } else {
                            events.postValue(
                                LinkProfileSuccess(
                                    body.status.toString(),
                                    body.message.toString()
                                )
                            )
                        }
                    } else {
                        events.postValue(NetworkError)
                    }
                } else {
                    events.postValue(NetworkError)
                }
            } catch (e: Exception) {
                // Exceptions thrown by the call itself, such as connection failures, are reported
                // as NetworkError too.
                events.postValue(NetworkError)
            }
        }
    }

}
