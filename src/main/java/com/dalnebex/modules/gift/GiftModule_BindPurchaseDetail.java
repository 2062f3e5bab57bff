/*
 * Registers an injector for PurchaseDetailFragment. The subcomponent declared below injects the
 * fragment, and its factory is added to the injector-factory map with PurchaseDetailFragment.class
 * as the key.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindPurchaseDetail.PurchaseDetailFragmentSubcomponent.class)
public abstract class GiftModule_BindPurchaseDetail {

    private GiftModule_BindPurchaseDetail() {

    }

    @Binds
    @IntoMap
    @ClassKey(PurchaseDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PurchaseDetailFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent lists no modules of its own, so it draws its bindings from the parent
     * graph.
     */
    @Subcomponent
    public interface PurchaseDetailFragmentSubcomponent extends AndroidInjector<PurchaseDetailFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchaseDetailFragment> {
        }

    }

}
