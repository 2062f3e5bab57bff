/*
 * Adds BragEditFragment to the class-keyed map of AndroidInjector factories. A dispatching
 * injector that finds this key uses the nested subcomponent factory to create an injector for the
 * fragment.
 */
package com.dalnebex.modules.brag;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = BragModule_BindBragEditFragment.BragEditFragmentSubcomponent.class
)
public abstract class BragModule_BindBragEditFragment {
  /**
   * Private constructor: only the abstract binding is ever used, never an instance.
   */
  private BragModule_BindBragEditFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BragEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BragEditFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BragEditFragmentSubcomponent extends AndroidInjector<BragEditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BragEditFragment> {}
  }
}
