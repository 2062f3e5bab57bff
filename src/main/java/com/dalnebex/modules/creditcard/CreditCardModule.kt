/*
 * Registers the Dagger bindings for the card screen: an Android injector for
 * AddCreditCardFragment, plus CreditCardViewModel in the ViewModel map under its class key.
 */
package com.dalnebex.modules.creditcard

import androidx.lifecycle.ViewModel
import com.dalnebex.core.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class CreditCardModule {


    @ContributesAndroidInjector
    abstract fun bindAddCreditCardFragment(): AddCreditCardFragment


    @Binds
    @IntoMap
    @ViewModelKey(CreditCardViewModel::class)
    abstract fun bindVMCreditCardViewModel(vm: CreditCardViewModel): ViewModel

}
