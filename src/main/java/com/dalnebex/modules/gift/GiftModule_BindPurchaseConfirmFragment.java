/*
 * Provides dagger.android injection for PurchaseConfirmFragment. It declares a subcomponent that
 * injects the fragment and binds the subcomponent's factory into the class-keyed injector-factory
 * map.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindPurchaseConfirmFragment.PurchaseConfirmFragmentSubcomponent.class)
public abstract class GiftModule_BindPurchaseConfirmFragment {

    private GiftModule_BindPurchaseConfirmFragment() {

    }

    /**
     * Binds rather than provides: the Factory argument becomes the map value as it is, with no
     * wrapper object.
     */
    @Binds
    @IntoMap
    @ClassKey(PurchaseConfirmFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PurchaseConfirmFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PurchaseConfirmFragmentSubcomponent extends AndroidInjector<PurchaseConfirmFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchaseConfirmFragment> {
        }

    }

}
