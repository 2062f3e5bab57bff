/*
 * Dagger-Android module that declares a subcomponent for MyGiftFragment and binds that
 * subcomponent's factory into the injector-factory map under MyGiftFragment's class. A dispatching
 * Android injector can then inject that fragment.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {GiftModule_BindGiftMy.MyGiftFragmentSubcomponent.class})
public abstract class GiftModule_BindGiftMy {
    private GiftModule_BindGiftMy() {
    }

    @Binds
    @ClassKey(MyGiftFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyGiftFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface MyGiftFragmentSubcomponent extends AndroidInjector<MyGiftFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyGiftFragment> {
        }
    }
}
