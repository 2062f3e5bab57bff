/*
 * Registers a Dagger subcomponent for SelectFriendShareFragment and adds its factory to the
 * Android injector map, keyed by the fragment's class, so the fragment can be injected through
 * that map.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SelectFriendShareFragment.
 */
@dagger.Module(subcomponents = GiftModule_BindSelectFriendShare.SelectFriendShareFragmentSubcomponent.class)
public abstract class GiftModule_BindSelectFriendShare {

    private GiftModule_BindSelectFriendShare() {

    }

    /**
     * Dagger supplies the Factory argument from the subcomponent declared below; the method only
     * declares a binding and is never called.
     */
    @Binds
    @IntoMap
    @ClassKey(SelectFriendShareFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SelectFriendShareFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SelectFriendShareFragmentSubcomponent extends AndroidInjector<SelectFriendShareFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectFriendShareFragment> {
        }

    }

}
