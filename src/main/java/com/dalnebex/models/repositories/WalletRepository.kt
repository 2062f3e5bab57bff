/*
 * Fetches a user's wallet transaction history one page at a time from the users API and gathers
 * the pages into one list that observers read as LiveData. Each userTransactionHistory call sends
 * the stored access token with a page request. The callback then replaces or extends the list and
 * updates canLoadMore, or it reports an error through requestStateEvent from BaseRepository.
 */
package com.dalnebex.models.repositories

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.dalnebex.api.UsersApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.AppDatabase
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.WalletData
import com.dalnebex.models.entities.WalletDataResult
import com.dalnebex.models.entities.WalletResult

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 *
 * WalletRepository handles operation related to
 * user--wallet
 */
class WalletRepository @Inject constructor(
    val retrofit: Retrofit,
    appDB: AppDatabase,
    val preferences: SharedPreferences
) : BaseRepository() {

    private val usersApi: UsersApi = retrofit.create(UsersApi::class.java)

    /**
     * Accumulates every page loaded so far across calls, and the same list instance is posted each
     * time.
     */
    private var walletResult: MutableList<WalletDataResult> = mutableListOf()

    private var walletResponseLiveData: MutableLiveData<List<WalletDataResult>> =
        MutableLiveData()

    val walletData: MutableLiveData<List<WalletDataResult>>
        get() = walletResponseLiveData


    /**
     * Set to false when a page comes back empty, when the status is neither "error" nor "success",
     * or when the HTTP reply is unsuccessful. Any non-empty page sets it back to true.
     */
    var canLoadMore = true
    val canLoadMore_2: Boolean?
        get() = canLoadMore

    /**
     * Read once from preferences when the repository is built, so a token stored later is not
     * picked up by this instance.
     */
    val access_token: String = preferences.getString(
        "access_token",
        ""
    )!!


    fun userTransactionHistory(walletData: WalletData) {
        GlobalScope.launch(Dispatchers.Main) {
            return@launch usersApi.transactionHistory(
                access_token, JellyRequest(
                    "transactions-history",
                    walletData
                )
            ).enqueue(object : Callback<WalletResult> {
                override fun onResponse(call: Call<WalletResult>, response: Response<WalletResult>) {
                        if (response != null && response.isSuccessful) {
                            // The status string picks the branch. "error" reports the body message
                            // and leaves canLoadMore as it is, "success" handles the data, and any
                            // other status stops paging and reports the message.
                            if (response.body()!!.status == "error") {
                                requestStateEvent.value = RequestState.ERROR(Throwable(response.body()!!.message))
                            } else if (response.body()!!.status == "success") {
                                if (response.body()!!.data!!.isEmpty()) {
                                    canLoadMore = false
                                } else {
                                    // Page 1 starts over. For example, 10 items on page 1 leave 10
                                    // in the list, and 10 more on page 2 make 20.
                                    if ( walletData.page == 1 ){
                                        walletResult.clear()
                                        walletResult.addAll(response.body()!!.data as List<WalletDataResult>)
                                    }else{
                                        walletResult.addAll(walletResult.size,response.body()!!.data as List<WalletDataResult>)
                                    }
                                    walletResponseLiveData.postValue(walletResult)
                                    canLoadMore = true
                                }
                            }else{
                                canLoadMore = false
                                requestStateEvent.value = RequestState.ERROR(Throwable(response.body()!!.message))
                            }

                        } else {
                            canLoadMore = false
                           // A non-2xx reply is reported with a fixed message, and its body is not
                           // read.
                           requestStateEvent.value = RequestState.ERROR(Throwable("Internal server error"))
                        }
                    }

                    override fun onFailure(call: Call<WalletResult>, t: Throwable) {
                        // A transport failure reports its message without changing canLoadMore.
                        requestStateEvent.value = RequestState.ERROR(Throwable(t.message))
                    }

                })



        }
    }
}
