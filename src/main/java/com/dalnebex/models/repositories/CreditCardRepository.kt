/*
 * Wraps the app's card-related server calls and exposes their outcomes as LiveData. Each public
 * method starts a coroutine on the main dispatcher, which sends one Retrofit request and then
 * writes the result to the inherited requestStateEvent and, for some calls, to a dedicated
 * LiveData. Card registration goes through several steps: getSettingsAPI stores the Stripe
 * publishable key in preferences, getStripeCardToken reads it to create a Stripe token, and then
 * addCreditCardsfromAPI registers that token with the server. The access token is read from
 * preferences once and reused by every authenticated call.
 */
package com.dalnebex.models.repositories

import android.content.Context
import android.content.SharedPreferences
import android.os.StrictMode
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.dalnebex.App
import com.dalnebex.R
import com.dalnebex.api.CommonApi
import com.dalnebex.api.UsersApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.BraintreeTokenData
import com.dalnebex.models.entities.CreditCard
import com.dalnebex.models.entities.CreditCardCreateData
import com.dalnebex.models.entities.CreditCardDeleteData
import com.dalnebex.models.entities.CreditCardGetData
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.SettingsResult

import com.stripe.Stripe
import com.stripe.model.Token

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class CreditCardRepository @Inject constructor(
    val retrofit: Retrofit,
    val preferences: SharedPreferences
) : BaseRepository() {
    /**
     * Both API interfaces come from the same injected Retrofit instance; this one serves the
     * Braintree token and settings calls.
     */
    val loginWS: CommonApi = retrofit.create(CommonApi::class.java)
    private val usersAPi: UsersApi = retrofit.create(UsersApi::class.java)

    /**
     * Read only once, at construction, so a token saved to preferences afterwards is not seen by
     * this instance until a new repository is created.
     */
    val access_token: String = preferences.getString("access_token", "")!!
    private var creditCardListMutableData = MutableLiveData<List<CreditCard>>()
    /**
     * Holds the client token returned by getBraintreeDatafromAPI and is exposed through
     * getbraintreeToken.
     */
    private var braintreeTokenDataMutableData = MutableLiveData<String>()

    val creditCards: MutableLiveData<List<CreditCard>>
        get() = creditCardListMutableData

    fun getbraintreeToken(): MutableLiveData<String> {
        return braintreeTokenDataMutableData
    }

    fun getCreditCardsfromAPI(creditCardGetData: CreditCardGetData) {
        // Launching on the main dispatcher lets the results below use LiveData.setValue, which
        // must run on the main thread; awaitResult suspends rather than blocking that thread.
        GlobalScope.launch(Dispatchers.Main) {
            val result = usersAPi.getCreditCard(
                access_token,
                JellyRequest("creditCards", creditCardGetData)
            ).awaitResult()
            // Ok is a successful response, Error is a non-2xx HTTP response, and Exception is a
            // network or conversion failure.
            when (result) {
                is Result.Ok -> {
                    // The response body's data is cast to a card list without a type check; the
                    // list is set before the success event so observers reacting to "getCC" see
                    // the new value.
                    creditCardListMutableData.value = result.value.data as List<CreditCard>
                    requestStateEvent.setValue(RequestState.SUCCESS("getCC"))
                }

                is Result.Error -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception))
                }
                is Result.Exception -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception))
                }
            }
        }
    }

    fun addCreditCardsfromAPI(context: Context, creditCardCreateData: CreditCardCreateData) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = usersAPi.createCreditCard(
                access_token,
                JellyRequest("newCreditCard", creditCardCreateData)
            ).awaitResult()
            // Only a request state is posted here; the cached card list is not refreshed, so
            // callers must call getCreditCardsfromAPI again to show the new card.
            when (result) {
                is Result.Ok -> {
                    requestStateEvent.setValue(RequestState.SUCCESS("Add Card success."))
                }

                is Result.Error -> {
                    requestStateEvent.setValue(RequestState.SUCCESS("Invalid Card credentials"))
                }
                is Result.Exception -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception))
                }
            }
        }
    }

    fun deleteCreditCardsfromAPI(creditCardDeleteData: CreditCardDeleteData) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = usersAPi.deleteCreditCard(
                access_token,
                JellyRequest("removeCreditCard", creditCardDeleteData)
            ).awaitResult()
            when (result) {
                is Result.Ok -> {
                    // Like add, a delete does not touch creditCardListMutableData.
                    requestStateEvent.setValue(RequestState.SUCCESS("deleteCC"))
                }

                is Result.Error -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception))
                }
                is Result.Exception -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception))
                }
            }
        }
    }

    fun getBraintreeDatafromAPI(braintreeTokenData: BraintreeTokenData) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = loginWS.braintreeToken(
                access_token,
                JellyRequest("braintreeToken", braintreeTokenData)
            ).awaitResult()
            when (result) {
                is Result.Ok -> {
                    // The token is stored before the "braintreeTokenData" event is posted, so
                    // observers of that event can read it through getbraintreeToken.
                    braintreeTokenDataMutableData.value = result.value.data
                    requestStateEvent.setValue(RequestState.SUCCESS("braintreeTokenData"))
                }

                is Result.Error -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception))
                }
                is Result.Exception -> {
                    requestStateEvent.setValue(RequestState.ERROR(result.exception))
                }
            }
        }
    }

    fun getStripeCardToken(context: Context, holderName: String?, cardParams: HashMap<String, Any>){
        GlobalScope.launch(Dispatchers.Main) {
            // Token.create blocks on the network, so allow that on this thread
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().permitAll().build()
            )

            // Read on every call, unlike access_token, so it picks up a key stored by a
            // getSettingsAPI call that finished earlier.
            val stripkey = preferences.getString(STRIPE_KEY, "")
            Log.d("stripe_key_card", stripkey)
            // Stripe.apiKey is a static field, so this key applies to every Stripe SDK call in the
            // process.
            Stripe.apiKey = stripkey

            val params = java.util.HashMap<String, Any>()
            // The card fields are nested under the "card" parameter of the token request.
            params["card"] = cardParams
            try {
                val token = Token.create(params)
                Log.d("getStripeCardToken", "stripe_success :"+token.id)
                var creditcardcreate = CreditCardCreateData("", token.id, holderName)
                // On success the Stripe token id is passed to the server registration call, whose
                // result arrives through requestStateEvent.
                addCreditCardsfromAPI(context, creditcardcreate)
            } catch (e: com.stripe.exception.StripeException) {
                Log.e("getStripeCardToken", "stripe_error :"+e.message)
                // Only the message is kept; the original exception type and stack trace are
                // dropped.
                requestStateEvent.setValue(RequestState.ERROR(Throwable(e.message)))
            }
        }
    }

    fun getSettingsAPI() {
        GlobalScope.launch(Dispatchers.Main) {
            // Settings are requested with the app's api_hash string resource where the other calls
            // use access_token.
            var hash = App.instance.getString(R.string.api_hash)
            loginWS.settings(hash, JellyRequest("settings", emptyArray<String>()))
                .enqueue(object : Callback<SettingsResult?> {
                    override fun onResponse(
                        call: Call<SettingsResult?>?,
                        response: Response<SettingsResult?>?
                    ) {
                        // HTTP success alone is not enough; the body's status field then decides
                        // between error, success and an unknown status.
                        if (response != null && response.isSuccessful) {
                            if (response?.body()?.status.equals("error")) {
                                requestStateEvent.setValue(
                                    RequestState.ERROR(
                                        Throwable(
                                            response?.body()!!.message
                                        )
                                    )
                                )
                            } else if (response?.body()?.status.equals("success")) {
                                // A success stores the Stripe key but posts no request state, so
                                // observers get no event for it.
                                var data = response?.body()!!.data
                                val public_key = data!!.stripe.public_key
                                // An empty key is not written, so any key saved earlier is kept.
                                if (!public_key.equals("")) {
                                    preferences.edit().putString(STRIPE_KEY, public_key).apply()
                                }
                            } else {
                                requestStateEvent.setValue(RequestState.ERROR(Throwable(response?.body()?.message)))
                            }
                        } else {
                            // Any non-2xx HTTP response, or a null response, is reported with this
                            // fixed message.
                            requestStateEvent.setValue(RequestState.ERROR(Throwable("Internal server error")))
                        }
                    }

                    override fun onFailure(call: Call<SettingsResult?>?, t: Throwable?) {
                        requestStateEvent.setValue(
                            RequestState.ERROR(
                                Throwable(
                                    t!!.message
                                )
                            )
                        )
                    }
                })
        }
    }

    companion object {
        /**
         * The same preference name is used for the write in getSettingsAPI and the read in
         * getStripeCardToken.
         */
        var STRIPE_KEY = "stripe_key"
    }
}
