/*
 * Registers the gift screens and their view models with Dagger. Each @ContributesAndroidInjector
 * method has dagger.android generate an injector so that fragment can receive its dependencies.
 * Each @Binds @IntoMap method adds a view model to a multibound map of ViewModel entries keyed by
 * its class, so view models are looked up by type rather than built by hand.
 */
package com.dalnebex.modules.gift

import androidx.lifecycle.ViewModel

import com.dalnebex.core.di.ViewModelKey
import com.dalnebex.modules.profile.GiftProfileFragment

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class GiftModule {

    /**
     * A new screen needs its own method here, or its injection will fail at runtime because no
     * injector is registered for that fragment class.
     */
    @ContributesAndroidInjector
    abstract fun bindGiftProfile(): GiftProfileFragment

    @ContributesAndroidInjector
    abstract fun bindGiftNew(): NewGiftsFragment

    @ContributesAndroidInjector
    abstract fun bindGiftRedeemed(): RedeemedGiftsFragment

    @ContributesAndroidInjector
    abstract fun bindGiftBuy(): BuyGiftFragment

    @ContributesAndroidInjector
    abstract fun bindGiftMy(): MyGiftFragment

    @ContributesAndroidInjector
    abstract fun bindHistoryGift(): HistoryGiftsFragment

    @ContributesAndroidInjector
    abstract fun bindSelectCreditCard(): SelectCreditCardListFragment

    @ContributesAndroidInjector
    abstract fun bindLiveDealFragment(): LiveDealFragment

    @ContributesAndroidInjector
    abstract fun bindPurchaseDetail(): PurchaseDetailFragment

    @ContributesAndroidInjector
    abstract fun bindPurchaseConfirmFragment(): PurchaseConfirmFragment
    @ContributesAndroidInjector
    abstract fun bindMerchantsListFragment(): MerchantsListFragment

    @ContributesAndroidInjector
    abstract fun bindMerchantsMapFragment(): MerchantsMapFragment

    @ContributesAndroidInjector
    abstract fun bindMerchantLocatorFragment(): MerchantLocatorFragment
    @ContributesAndroidInjector
    abstract fun bindStoreLocatorFragment(): StoreLocatorFragment

    @ContributesAndroidInjector
    abstract fun bindSelectFriend(): SelectFriendListFragment

    @ContributesAndroidInjector
    abstract fun bindSelectFriendShare(): SelectFriendShareFragment

    @Binds @IntoMap @ViewModelKey(AllGiftViewModel::class)
    abstract fun bindVMAllGiftViewModel(vm: AllGiftViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NewGiftViewModel::class)
    abstract fun bindVMNewGiftViewModel(vm: NewGiftViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(RedeemedGiftViewModel::class)
    abstract fun bindVMRedeemGiftViewModel(vm: RedeemedGiftViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(HistoryGiftViewModel::class)
    abstract fun bindVMHistoryGiftViewModel(vm: HistoryGiftViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(SelectFriendViewModel::class)
    abstract fun bindVMSelectFriendViewModel(vm: SelectFriendViewModel): ViewModel

}
