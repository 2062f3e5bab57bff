/*
 * Adds a LikesUserFragment subcomponent to whichever component installs this module, and maps its
 * factory under the fragment's class for dispatch-based injection.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.follower_likes.LikesUserFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindLikesUser.LikesUserFragmentSubcomponent.class)
public abstract class HomeModule_BindLikesUser {
  private HomeModule_BindLikesUser() {}

  @Binds
  @IntoMap
  @ClassKey(LikesUserFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LikesUserFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LikesUserFragmentSubcomponent extends AndroidInjector<LikesUserFragment> {
    /**
     * This factory receives the fragment instance itself and builds the subcomponent around it.
     * The subcomponent then runs that fragment's members injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LikesUserFragment> {}
  }
}
