/*
 * Registers a subcomponent for PostsFragment and places its factory in the class-keyed
 * injector-factory map, so the fragment can be injected by its class.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.dashboard.PostsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindPosts.PostsFragmentSubcomponent.class)
public abstract class HomeModule_BindPosts {
  private HomeModule_BindPosts() {}

  /**
   * This is an alias binding: requests for the map entry resolve straight to the subcomponent
   * factory, with no extra object in between.
   */
  @Binds
  @IntoMap
  @ClassKey(PostsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PostsFragmentSubcomponent extends AndroidInjector<PostsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostsFragment> {}
  }
}
