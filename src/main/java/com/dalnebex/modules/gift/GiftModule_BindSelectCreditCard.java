/*
 * Lets SelectCreditCardListFragment receive injection through dagger.android. A subcomponent is
 * declared for it, and the subcomponent's factory is entered in the map of injector factories
 * keyed by the fragment class.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindSelectCreditCard.SelectCreditCardListFragmentSubcomponent.class)
public abstract class GiftModule_BindSelectCreditCard {

    private GiftModule_BindSelectCreditCard() {

    }

    @Binds
    @IntoMap
    @ClassKey(SelectCreditCardListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SelectCreditCardListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SelectCreditCardListFragmentSubcomponent extends AndroidInjector<SelectCreditCardListFragment> {

        /**
         * The factory type carries the fragment as its type argument, which ties this factory to
         * SelectCreditCardListFragment alone.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectCreditCardListFragment> {
        }

    }

}
