/*
 * Contributes a MainActivity subcomponent and binds its factory into the map of injector
 * factories, keyed by the MainActivity class.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindMain.MainActivitySubcomponent.class)
public abstract class HomeModule_BindMain {
  /**
   * The private constructor blocks instances; the component reads only the binding annotations on
   * this abstract class.
   */
  private HomeModule_BindMain() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
