/*
 * Maps MerchantsMapFragment.class to the factory of a subcomponent declared here. A dispatching
 * injector asked to inject that fragment then picks this subcomponent by the fragment's class.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindMerchantsMapFragment.MerchantsMapFragmentSubcomponent.class)
public abstract class GiftModule_BindMerchantsMapFragment {

    /**
     * Private, which stops code outside the class from creating the abstract module.
     */
    private GiftModule_BindMerchantsMapFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(MerchantsMapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MerchantsMapFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MerchantsMapFragmentSubcomponent extends AndroidInjector<MerchantsMapFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MerchantsMapFragment> {
        }

    }

}
