package com.dalnebex.models.repositories

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.dalnebex.api.AuthApi
import com.dalnebex.api.CommonApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.PrefHelper
import com.dalnebex.core.utils.RequestState
import com.dalnebex.core.utils.withRetryExceptionHandler
import com.dalnebex.models.entities.BaseResult
import com.dalnebex.models.entities.CheckUserName
import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.CountryCodeResult
import com.dalnebex.models.entities.ForgotPasswordData
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.LoginResult
import com.dalnebex.models.entities.RequestPhoneSms
import com.dalnebex.models.entities.SignInData
import com.dalnebex.models.entities.SignUpData
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.VerifyPhoneNumberData
import com.squareup.moshi.Moshi

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import ru.gildor.coroutines.retrofit.awaitResponse

import timber.log.Timber

/**
 * Repository for sign-in, sign-up, username checks, password reset, country lists and phone
 * verification. Every request wraps its payload in a JellyRequest tagged with an api name. Results
 * return to the caller, or go out through requestStateEvent and the country LiveData.
 */
class LoginRepository @Inject constructor(
    val retrofit: Retrofit, val preferences: SharedPreferences,
    val moshi: Moshi
) : BaseRepository() {

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers; process posts it inside
         * the SUCCESS state after a session has been stored.
         */
        @JvmField
        var LOGIN_SUCCESS = "login success"
    }

    /**
     * Both service proxies are created once per repository instance from the injected Retrofit.
     */
    private val authApi = retrofit.create(AuthApi::class.java)
    private val mainApi = retrofit.create(CommonApi::class.java)

    /**
     * Only countryCode writes this, and only when the response status is not "error";
     * mobileCountryCode returns this same instance rather than a copy.
     */
    var mobileCodeResponseLiveData = MutableLiveData<CountryCodeResult>()
    val mobileCountryCode:MutableLiveData<CountryCodeResult>
         get() = mobileCodeResponseLiveData

    /**
     * Runs the call with execute, so it blocks the calling thread, and any IOException from the
     * transport propagates to the caller. Returns null on a non-2xx response, a missing body or a
     * body status of "error".
     */
    fun login(login_data: SignInData): LoginResult? {

        val response = authApi.signIn(
            JellyRequest(
                api = "sign-in",
                data = login_data
            )
        ).execute()

        if (response.isSuccessful && response.body() != null) {
            if (response.body()!!.status == "error") {
                return null
            } else {
                //with success
                moshi.adapter(User::class.java)
                    .fromJsonValue(response.body()!!.data)?.let { registerResult ->
                        process(registerResult)
                    }
                return response.body()
            }

        } else {
            return null
        }
    }

    /**
     * Returns the raw Response without checking HTTP or body status, so the caller must interpret
     * both.
     */
    suspend fun registerAsync(login_data: SignUpData): Response<LoginResult> {
        val response = authApi.register(
            JellyRequest(
                api = "sign-up",
                data = login_data

            )
        ).execute()
        return response
    }

    /**
     * Returns true only for a 2xx response with a body whose status is exactly "success". A
     * network failure, an HTTP error and a taken name all give false.
     */
    fun checkUserName(userName: String): Boolean {
        var response: Response<BaseResult>? = null
        try {
            response = authApi.checkUserName(
                JellyRequest(
                    api = "check-username",
                    data = CheckUserName(
                        username = userName
                    )
                )
            ).execute()


        } catch (e: IOException) {
            // An IOException is logged and treated as unavailable rather than rethrown.
            Timber.e(e)
            return false

        }

        if (response?.isSuccessful == true && response.body() != null) {
            return response.body()?.status == "success"
        }

        return false
    }

    /**
     * Fire-and-forget: the result arrives only through requestStateEvent, as SUCCESS with the
     * server message or ERROR.
     */
    fun forgotPassword(forgotPasswordData: ForgotPasswordData) {

        GlobalScope.launch(
            Dispatchers.Main + withRetryExceptionHandler(this) {
                forgotPassword(forgotPasswordData)
            }
        ) {
            authApi.forgotPassword(
                JellyRequest(
                    "password-reset-email", forgotPasswordData
                )
            ).enqueue(object : Callback<LoginResult> {
                // Every transport failure is reported with the message of its cause.
                override fun onFailure(call: Call<LoginResult>, t: Throwable) {
                    requestStateEvent.value =
                        RequestState.ERROR(Throwable(t.message))
                }

                override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
                    if (response != null && response.isSuccessful && response.body() != null) {
                        // A 2xx reply can still carry status "error", which is reported as an
                        // application-level failure with the server's message.
                        if (response.body()!!.status == "error") {
                            requestStateEvent.value =
                                RequestState.ERROR(Throwable(response.body()!!.message))
                        } else {
                            requestStateEvent.value = RequestState.SUCCESS(response.body()!!.message)
                        }
                    } else {
                        // For a non-2xx response Retrofit's body() is null, so this error carries
                        // a null message.
                        requestStateEvent.value =
                            RequestState.ERROR(Throwable(response.body()?.message))
                    }
                }
            })
        }
    }

    /**
     * Success is delivered through mobileCodeResponseLiveData; failures go to requestStateEvent,
     * so observers need both.
     */
    fun countryCode(countryCodeData: CountryCodeData) {

        GlobalScope.launch(
            Dispatchers.Main
        ) {
            mainApi.countryCodeApi(
                JellyRequest(
                    "get-countries",
                    countryCodeData
                )
            ).enqueue(object : Callback<CountryCodeResult> {
                override fun onFailure(call: Call<CountryCodeResult>, t: Throwable) {
                    requestStateEvent.value = RequestState.ERROR(Throwable(t.message))
                }

                override fun onResponse(
                    call: Call<CountryCodeResult>,
                    response: Response<CountryCodeResult>
                ) {
                    if (response != null && response.isSuccessful) {
                        if (response.body()!!.status == "error") {
                            requestStateEvent.value =
                                RequestState.ERROR(Throwable(response.body()!!.message))
                        } else {
                            // postValue hands the value to the main thread, so the update is
                            // delivered regardless of which thread runs the callback.
                            mobileCodeResponseLiveData!!.postValue(response.body())
                        }
                    } else {
                        // HTTP failures are reported with a fixed message rather than anything
                        // from the response.
                        requestStateEvent.value =
                            RequestState.ERROR(Throwable("Internal server error"))
                    }
                }

            })
        }
    }

    /**
     * awaitResponse suspends the coroutine until the call finishes; the raw Response is returned
     * unchecked.
     */
    suspend fun requestMobileNumberVerification(
        userId: String,
        phoneNumber: String,
        code: String
    ): Response<BaseResult> {

        return authApi.requestMobileNumberVerification(
            JellyRequest(
                api = "request-mobile-number-verification",
                data = RequestPhoneSms(
                    userId, phoneNumber, code
                )
            )
        ).awaitResponse()

    }

    suspend fun verifyMobileNumber(
        number: String,
        userId: String, phone: String
    ): Response<BaseResult> {

        // The token comes from the access_token preference that process writes; before a login it
        // is an empty string.
        val token = preferences.getString("access_token", "") ?: ""

        return authApi.verifyMobileNumber(
            token,
            JellyRequest(
                api = "verify-mobile-number",
                data = VerifyPhoneNumberData(
                    number, userId, phone, country_code = "61"

                )
            )
        ).awaitResponse()

    }

    /**
     * Stores the signed-in user's session. user_id and api_token must both be non-null, otherwise
     * it throws before writing anything, so a partial session is never saved.
     */
    private fun process(result: User) {

        if (result.user_id == null || result.api_token == null)
            throw Throwable("server error")

        PrefHelper.set(preferences, "user_id", result.user_id ?: "")
        PrefHelper.set(preferences, "username", result.username ?: "")
        PrefHelper.set(preferences, "access_token", result.api_token ?: "")
        PrefHelper.set(preferences, "profile_image", result.image_url ?: "")
        PrefHelper.set(
            preferences,
            "is_vip",
            result.is_vip ?: 0
        )
        // autoplay is saved as a boolean that is true only when the server value is exactly 1, so
        // 0 or null both store false.
        PrefHelper.set(
            preferences,
            "autoplay",
            result.autoplay == 1
        )
        PrefHelper.set(
            preferences,
            "qrcode",
            result.user_qrcode ?: null
        )
        PrefHelper.set(
            preferences,
            "country_selected",
            result.country_selected ?: null
        )
        PrefHelper.set(
            preferences,
            "age", result.age.toString()
        )
        PrefHelper.set(preferences, "gender", result.gender ?: "")
        // The success event is posted only after every preference write, so observers can read the
        // stored session when it arrives.
        GlobalScope.launch(Dispatchers.Main) {
            requestStateEvent.postValue(RequestState.SUCCESS(LOGIN_SUCCESS))
        }
    }

}
