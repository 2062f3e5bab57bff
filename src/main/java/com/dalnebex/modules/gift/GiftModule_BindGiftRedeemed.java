/*
 * Makes RedeemedGiftsFragment injectable. The declared subcomponent does the member injection, and
 * its factory is bound into the map of AndroidInjector factories under
 * RedeemedGiftsFragment.class, where a dispatching injector looks it up by the fragment's runtime
 * class.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindGiftRedeemed.RedeemedGiftsFragmentSubcomponent.class)
public abstract class GiftModule_BindGiftRedeemed {

    private GiftModule_BindGiftRedeemed() {

    }

    @Binds
    @IntoMap
    @ClassKey(RedeemedGiftsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RedeemedGiftsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface RedeemedGiftsFragmentSubcomponent extends AndroidInjector<RedeemedGiftsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RedeemedGiftsFragment> {
        }

    }

}
