/*
 * Connects MerchantsListFragment to dagger.android. The nested subcomponent performs the
 * fragment's injection, and the @Binds method places that subcomponent's factory in the map of
 * injector factories under MerchantsListFragment.class.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindMerchantsListFragment.MerchantsListFragmentSubcomponent.class)
public abstract class GiftModule_BindMerchantsListFragment {

    private GiftModule_BindMerchantsListFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(MerchantsListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MerchantsListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MerchantsListFragmentSubcomponent extends AndroidInjector<MerchantsListFragment> {

        /**
         * Declared with no methods, so it exposes only the create method inherited from
         * AndroidInjector.Factory, which takes the fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MerchantsListFragment> {
        }

    }

}
