/*
 * Backs the credit card screens by forwarding each request to CreditCardRepository and exposing
 * its card list as this model's data. The init block links the repository's request state and
 * retry streams. Results of these fire-and-forget calls therefore reach the UI through
 * extractState, and retry replays whatever request the repository last registered.
 */
package com.dalnebex.modules.creditcard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.models.entities.BraintreeTokenData
import com.dalnebex.models.entities.CreditCard
import com.dalnebex.models.entities.CreditCardDeleteData
import com.dalnebex.models.entities.CreditCardGetData
import com.dalnebex.models.repositories.CreditCardRepository
import javax.inject.Inject

class CreditCardViewModel @Inject constructor(
    private val repo: CreditCardRepository
) : SimpleDataModel<List<CreditCard>>() {

    init {
        mStateEvent.addSource(repo.requestStateEvent) { state ->
            state?.run { this@CreditCardViewModel.extractState(state) }
        }
        mRetryEvent.addSource(repo.retryEvent) { retry ->
            mRetry = retry
        }
        // The model's data is the repository's card list object itself, so whatever the repository
        // posts there is what observers see.
        mLiveData = repo.creditCards
    }

    fun retry() {
        // Marks loading first; when no retry action has been received yet, the call only sets
        // loading.
        setLoading()
        mRetry?.invoke()
    }

    fun getListCreditCard(creditCardGetData: CreditCardGetData) {
        repo.getCreditCardsfromAPI(creditCardGetData)

    }

    fun deleteCreditCard(creditCardDeleteData: CreditCardDeleteData) {
        repo.deleteCreditCardsfromAPI(creditCardDeleteData)
    }

    fun getBraintreeTokenfromAPI() {
        repo.getBraintreeDatafromAPI(BraintreeTokenData(""))
    }

    fun getBraintreeToken(): MutableLiveData<String> = repo.getbraintreeToken()
    fun addCardStripe(context: Context, holderName: String, cardParams: HashMap<String, Any>) {
        repo.getStripeCardToken(context, holderName, cardParams)
    }

    fun getSettings() {
        repo.getSettingsAPI()
    }
}
