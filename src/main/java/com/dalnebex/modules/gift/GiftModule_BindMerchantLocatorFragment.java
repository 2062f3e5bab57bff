/*
 * Lets MerchantLocatorFragment be injected by dagger.android. It declares a subcomponent for that
 * fragment and binds the subcomponent's factory into the injector-factory map under
 * MerchantLocatorFragment.class.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindMerchantLocatorFragment.MerchantLocatorFragmentSubcomponent.class)
public abstract class GiftModule_BindMerchantLocatorFragment {

    private GiftModule_BindMerchantLocatorFragment() {

    }

    /**
     * Reusing a class key already bound by another module would duplicate a map key and fail the
     * graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(MerchantLocatorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MerchantLocatorFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MerchantLocatorFragmentSubcomponent extends AndroidInjector<MerchantLocatorFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MerchantLocatorFragment> {
        }

    }

}
