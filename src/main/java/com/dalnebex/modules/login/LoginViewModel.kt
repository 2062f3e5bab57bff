/*
 * Runs sign-in, registration, username checks, password reset, country-code lookup and mobile
 * verification for the login screen. Country-code and password-reset calls hand their work to
 * LoginRepository, and init mirrors the repository's request state and retry lambda into the base
 * class. The other calls run repository requests in GlobalScope coroutines and post the outcome to
 * events as RequestEvents values.
 */
package com.dalnebex.modules.login

import androidx.lifecycle.MutableLiveData
import com.dalnebex.analytics.FirebaseEventManager
import com.dalnebex.core.viewmodel.AbsBaseViewModel
import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.CountryCodeResult
import com.dalnebex.models.entities.ForgotPasswordData
import com.dalnebex.models.entities.SignInData
import com.dalnebex.models.entities.SignUpData
import com.dalnebex.models.entities.SignUpResult
import com.dalnebex.models.repositories.LoginRepository
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
        internal val repo: LoginRepository,
        val moshi:Moshi
) : AbsBaseViewModel() {
    /**
     * Values are set with postValue from background coroutines, so LiveData delivers them on the
     * main thread and keeps only the latest if several arrive before delivery.
     */
    val events = MutableLiveData<RequestEvents>()


    companion object {
        const val REGISTER: String = "register"
        @JvmField
        var LOGIN_TYPE_APP = "local"
    }

    /**
     * Reads straight through to the repository, so countryCode results arrive here rather than on
     * events.
     */
    val mobileCountryCode:MutableLiveData<CountryCodeResult>
        get() = repo.mobileCountryCode


    fun countryCode(countryCodeData: CountryCodeData) {
        setLoading()
        repo.countryCode(countryCodeData)
    }

    fun checkUserName(name: String) {

        // Only a taken name posts an event; an available name posts nothing.
        GlobalScope.launch(Dispatchers.IO) {
            val isUserNameAvailable = async {
                repo.checkUserName(name)
            }.await()
            if(!isUserNameAvailable){
                events.postValue(UserNameTaken("Username already exists. Please choose another username."))
            }

        }
    }

    fun registerEvent(loginData: SignUpData) {


        FirebaseEventManager.logEventCreateAccount()
        // The username is checked again before registering, and a taken name returns before
        // registerAsync is called.
        GlobalScope.launch(Dispatchers.IO) {

            val isUserNameAvailable = async {
                repo.checkUserName(loginData.username)
            }.await()
            if(!isUserNameAvailable){
                events.postValue(UserNameTaken("Username already exists. Please choose another username."))
                return@launch
            }

            val response = async {
                repo.registerAsync(loginData)
            }.await()

            // A 2xx body whose status is not "success" posts the server message, and a non-2xx
            // response posts the HTTP status message.
            if (response.isSuccessful){
                response.body()?.let { it ->
                    if (it.status == "success") {
                        val data = moshi.adapter(SignUpResult::class.java).
                                fromJsonValue(it.data)!!
                        val apiToken = data.api_token!!
                        val userId = data.user_id!!
                        events.postValue(RegisterSuccessful(loginData, apiToken, userId))
                    }else events.postValue(Failed(it.message.toString()))
                }
            }
            else events.postValue(
                Failed(response.message()
                    .toString())
            )
        }
    }

    fun forgot_password(forgotPasswordData: ForgotPasswordData) {

        setLoading()
        repo.forgotPassword(forgotPasswordData)
    }

    fun logout() {

    }

    /**
     * Links the repository's LiveData into the base-class mediators, so loading, error and retry
     * state follow whatever the repository publishes.
     */
    init {
        mStateEvent.addSource(repo.requestStateEvent) {
            it?.let { state ->
                extractState(state)
            }
        }
        mRetryEvent.addSource(repo.retryEvent) {
            mRetry = it
        }
    }

    /**
     * If the repository has published no retry action yet, only the loading state is set.
     */
    fun retry() {
        setLoading()
        mRetry?.invoke()
    }

    fun requestActivate(userId: String, phone: String, code: String) {
        GlobalScope.launch {
            val response = repo.requestMobileNumberVerification(userId, phone, code)
            if (response.isSuccessful) {
                val message = response.body()!!.message!!
                events.postValue(RequestActivateSuccess(message))
            } else {
                // An unsuccessful response carries no parsed body
                val message = response.body()?.message ?: response.message()
                events.postValue(RequestActivateFailed(message))
            }
        }

    }

    fun checkPinCode(code: String, userId: String, phone: String) {
        GlobalScope.launch {
            val response = repo.verifyMobileNumber(code, userId, phone)

            // The body is checked instead of isSuccessful, so any parsed response posts its status
            // result; with no body a fixed message is posted.
            if (response.body() != null) {
                val body = response.body()!!
                if (body.status == "success")
                    events.postValue(PinCodeChecked)
                else
                    events.postValue(Failed(body.message!!))

            } else {
                events.postValue(Failed("Internal server error"))
            }
        }

    }

    fun signIn(data:SignInData) {

        FirebaseEventManager.logEventLoginGeneric()
        GlobalScope.launch(Dispatchers.IO){
            val result = async {
                    repo.login(data)
                }.await()
                // A null result from login posts nothing, and any status other than "error" is
                // treated as a successful sign-in.
                if(result != null){
            if(result.status=="error"){
                events.postValue(Failed(result.message.toString()))
            }else{
                events.postValue(SignInSuccessful)
            }
                }


        }

    }

}
