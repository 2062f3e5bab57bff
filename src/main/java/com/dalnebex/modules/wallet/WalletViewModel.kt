/*
 * View model for the wallet screen. In init, it passes WalletRepository's request-state and retry
 * events into its base class, and points mLiveData at the repository's wallet list. Each request
 * first marks the model as loading and then delegates to a repository.
 */
package com.dalnebex.modules.wallet

import androidx.lifecycle.MutableLiveData

import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.WalletData
import com.dalnebex.models.entities.WalletDataResult
import com.dalnebex.models.repositories.NewsfeedRepository
import com.dalnebex.models.repositories.WalletRepository

import javax.inject.Inject

class WalletViewModel @Inject constructor(
    private val repo: WalletRepository,
    private val repoUser: NewsfeedRepository
) : SimpleDataModel<List<WalletDataResult>>() {

    /**
     * Marks the model as loading, then runs the last retry action the repository published. If
     * none has arrived yet, only the loading state changes.
     */
    fun retry() {
        setLoading()
        mRetry?.invoke()
    }

    init {
        // Null state events are dropped.
        mStateEvent.addSource(repo.requestStateEvent) { it?.let { extractState(it) } }
        mRetryEvent.addSource(repo.retryEvent) { mRetry = it }
        mLiveData = repo.walletData
    }

    val transactions: MutableLiveData<List<WalletDataResult>>
        get() = repo.walletData

    fun userTransactionHistory(walletData: WalletData) {
        setLoading()
        repo.userTransactionHistory(walletData)
    }

    /**
     * The balance request goes to NewsfeedRepository with a default CountryCodeData, and its
     * result is not wired into mLiveData here.
     */
    fun userBalance() {
        setLoading()
        repoUser.userBalance(CountryCodeData())
    }

    /**
     * This is read from the repository on every access, not cached.
     */
    val canLoadMore get() = repo.canLoadMore_2
}
