/*
 * Adds StoreLocatorFragment to dagger.android's class-keyed map of injector factories. The entry
 * binds it to the factory of a subcomponent, declared here, that injects the fragment.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindStoreLocatorFragment.StoreLocatorFragmentSubcomponent.class)
public abstract class GiftModule_BindStoreLocatorFragment {

    private GiftModule_BindStoreLocatorFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(StoreLocatorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreLocatorFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules, so every binding it injects must come from the enclosing component.
     */
    @Subcomponent
    public interface StoreLocatorFragmentSubcomponent extends AndroidInjector<StoreLocatorFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreLocatorFragment> {
        }

    }

}
