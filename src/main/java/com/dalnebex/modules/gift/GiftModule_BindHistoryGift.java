/*
 * Registers HistoryGiftsFragment with dagger.android. A subcomponent injects the fragment, and its
 * factory is bound into the injector-factory map under the fragment's class key.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindHistoryGift.HistoryGiftsFragmentSubcomponent.class)
public abstract class GiftModule_BindHistoryGift {

    private GiftModule_BindHistoryGift() {

    }

    @Binds
    @IntoMap
    @ClassKey(HistoryGiftsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HistoryGiftsFragmentSubcomponent.Factory builder);

    /**
     * Extending AndroidInjector gives the subcomponent an inject method for HistoryGiftsFragment,
     * which fills the fields handled by HistoryGiftsFragment_MembersInjector.
     */
    @Subcomponent
    public interface HistoryGiftsFragmentSubcomponent extends AndroidInjector<HistoryGiftsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HistoryGiftsFragment> {
        }

    }

}
