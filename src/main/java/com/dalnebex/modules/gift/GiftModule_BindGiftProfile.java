/*
 * Wires GiftProfileFragment, which lives in the profile package, into dagger.android injection. It
 * declares a subcomponent for the fragment and puts that subcomponent's factory into the
 * class-keyed map of injector factories.
 */
package com.dalnebex.modules.gift;

import com.dalnebex.modules.profile.GiftProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindGiftProfile.GiftProfileFragmentSubcomponent.class)
public abstract class GiftModule_BindGiftProfile {

    private GiftModule_BindGiftProfile() {

    }

    /**
     * Binds the passed Factory itself as the map value. A second entry under the same class key
     * would make the graph build fail.
     */
    @Binds
    @IntoMap
    @ClassKey(GiftProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GiftProfileFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface GiftProfileFragmentSubcomponent extends AndroidInjector<GiftProfileFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GiftProfileFragment> {
        }

    }

}
