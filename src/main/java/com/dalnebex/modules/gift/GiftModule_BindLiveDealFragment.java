/*
 * Binds LiveDealFragment into dagger.android. It declares a subcomponent for that fragment and
 * maps the fragment's class to the subcomponent's factory, so injection finds the right factory by
 * class.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindLiveDealFragment.LiveDealFragmentSubcomponent.class)
public abstract class GiftModule_BindLiveDealFragment {

    /**
     * The private constructor stops code outside this class from creating or subclassing the
     * abstract module.
     */
    private GiftModule_BindLiveDealFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(LiveDealFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LiveDealFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface LiveDealFragmentSubcomponent extends AndroidInjector<LiveDealFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LiveDealFragment> {
        }

    }

}
