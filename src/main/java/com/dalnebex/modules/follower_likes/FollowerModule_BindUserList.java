/*
 * Dagger-Android module that declares a subcomponent for UserListFragment. It binds that
 * subcomponent's factory into the map of injector factories keyed by class, so a dispatching
 * Android injector can find and inject UserListFragment instances.
 */
package com.dalnebex.modules.follower_likes;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {FollowerModule_BindUserList.UserListFragmentSubcomponent.class})
public abstract class FollowerModule_BindUserList {
    // Private constructor: the class is never instantiated and only carries declarations for
    // Dagger.
    private FollowerModule_BindUserList() {
    }

    @Binds
    @ClassKey(UserListFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserListFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface UserListFragmentSubcomponent extends AndroidInjector<UserListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserListFragment> {
        }
    }
}
