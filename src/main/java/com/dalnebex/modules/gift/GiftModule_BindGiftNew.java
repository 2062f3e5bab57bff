/*
 * Lets NewGiftsFragment be injected through dagger.android. The module declares a subcomponent for
 * that fragment and adds the subcomponent's factory to the map of injector factories, keyed by the
 * fragment's class.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindGiftNew.NewGiftsFragmentSubcomponent.class)
public abstract class GiftModule_BindGiftNew {

    /**
     * Private, so code outside the class cannot create the module.
     */
    private GiftModule_BindGiftNew() {

    }

    @Binds
    @IntoMap
    @ClassKey(NewGiftsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewGiftsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface NewGiftsFragmentSubcomponent extends AndroidInjector<NewGiftsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewGiftsFragment> {
        }

    }

}
