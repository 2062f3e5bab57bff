/*
 * Maps the ViewedBragListFragment class, which lives in the follower_likes package, to the factory
 * of a subcomponent declared here. A dispatching Android injector can then create the injector for
 * that fragment through this module.
 */
package com.dalnebex.modules.brag;

import com.dalnebex.modules.follower_likes.ViewedBragListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = BragModule_BindBragViewedListFragment.ViewedBragListFragmentSubcomponent.class
)
public abstract class BragModule_BindBragViewedListFragment {
  /**
   * Instances are never made; Dagger reads only the abstract binding.
   */
  private BragModule_BindBragViewedListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ViewedBragListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ViewedBragListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ViewedBragListFragmentSubcomponent extends AndroidInjector<ViewedBragListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewedBragListFragment> {}
  }
}
