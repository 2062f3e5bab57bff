/*
 * Sets up injection of SelectFriendListFragment. A dedicated subcomponent injects the fragment,
 * and @Binds with @IntoMap files its factory in the injector-factory map under
 * SelectFriendListFragment.class.
 */
package com.dalnebex.modules.gift;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftModule_BindSelectFriend.SelectFriendListFragmentSubcomponent.class)
public abstract class GiftModule_BindSelectFriend {

    private GiftModule_BindSelectFriend() {

    }

    /**
     * The key must be the fragment's exact class: lookup uses the instance's runtime class, so a
     * subclass would not match this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(SelectFriendListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SelectFriendListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SelectFriendListFragmentSubcomponent extends AndroidInjector<SelectFriendListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectFriendListFragment> {
        }

    }

}
