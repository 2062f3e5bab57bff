/*
 * Registers WalletFragment for map-based Android injection by declaring a fragment subcomponent
 * and binding its factory into a map keyed by the fragment class.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.wallet.WalletFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeModule_BindWalletFragment.WalletFragmentSubcomponent.class)
public abstract class HomeModule_BindWalletFragment {

    /**
     * The subcomponent is created per fragment instance through its Factory, so each injected
     * WalletFragment gets its own injector.
     */
    @Subcomponent
    public interface WalletFragmentSubcomponent extends AndroidInjector<WalletFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WalletFragment> {}
    }

    private HomeModule_BindWalletFragment() {}

    /**
     * A dispatching injector looks up the factory by the fragment's class, so this key must match
     * the class that calls for injection.
     */
    @Binds
    @IntoMap
    @ClassKey(WalletFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WalletFragmentSubcomponent.Factory builder
    );
}
