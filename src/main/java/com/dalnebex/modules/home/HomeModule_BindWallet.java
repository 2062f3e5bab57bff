/*
 * Ties WalletActivity into map-based Android injection by declaring a subcomponent for it and
 * binding that subcomponent's factory into a map keyed by the activity class.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.wallet.WalletActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeModule_BindWallet.WalletActivitySubcomponent.class)
public abstract class HomeModule_BindWallet {

    /**
     * Each WalletActivity that asks to be injected gets its own subcomponent, built through the
     * nested Factory.
     */
    @Subcomponent
    public interface WalletActivitySubcomponent extends AndroidInjector<WalletActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WalletActivity> {}
    }

    private HomeModule_BindWallet() {}

    /**
     * The WalletActivity class object is the map key, so a second binding with this key in the
     * same graph would be a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(WalletActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WalletActivitySubcomponent.Factory builder
    );
}
