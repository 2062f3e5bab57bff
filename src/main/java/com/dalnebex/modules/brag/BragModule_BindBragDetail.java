/*
 * Registers BragDetailFragment with dagger.android. The @Binds method puts the nested
 * subcomponent's factory into the class-keyed map of injector factories, so a dispatching injector
 * can build the subcomponent for that fragment.
 */
package com.dalnebex.modules.brag;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = BragModule_BindBragDetail.BragDetailFragmentSubcomponent.class
)
public abstract class BragModule_BindBragDetail {
  /**
   * Never instantiated; the module holds only abstract declarations.
   */
  private BragModule_BindBragDetail() {}

  @Binds
  @IntoMap
  @ClassKey(BragDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BragDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BragDetailFragmentSubcomponent extends AndroidInjector<BragDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BragDetailFragment> {}
  }
}
