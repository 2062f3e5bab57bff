/*
 * Registers FilterFragment in the class-keyed map of AndroidInjector factories. The nested
 * subcomponent's factory creates the injector used when that fragment asks a dispatching injector
 * to inject it.
 */
package com.dalnebex.modules.camera;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CameraModule_BindFilter.FilterFragmentSubcomponent.class
)
public abstract class CameraModule_BindFilter {
  /**
   * Not instantiable; only the abstract binding matters.
   */
  private CameraModule_BindFilter() {}

  @Binds
  @IntoMap
  @ClassKey(FilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterFragment> {}
  }
}
