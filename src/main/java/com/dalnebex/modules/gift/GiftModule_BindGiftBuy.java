/*
 * Dagger-Android module that declares a subcomponent for BuyGiftFragment and binds that
 * subcomponent's factory into the injector-factory map under BuyGiftFragment's class. A
 * dispatching Android injector can then inject that fragment.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {GiftModule_BindGiftBuy.BuyGiftFragmentSubcomponent.class})
public abstract class GiftModule_BindGiftBuy {
    private GiftModule_BindGiftBuy() {
    }

    @Binds
    @ClassKey(BuyGiftFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuyGiftFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface BuyGiftFragmentSubcomponent extends AndroidInjector<BuyGiftFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BuyGiftFragment> {
        }
    }
}
