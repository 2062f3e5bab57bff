/*
 * Registers a DashboardFragment subcomponent and binds its factory into the class-keyed
 * injector-factory map, so the fragment can be injected by dispatch on its class.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.dashboard.DashboardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindDashboard.DashboardFragmentSubcomponent.class)
public abstract class HomeModule_BindDashboard {
  private HomeModule_BindDashboard() {}

  @Binds
  @IntoMap
  @ClassKey(DashboardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so it can inject the fragment only from bindings
   * its parent graph already provides.
   */
  @Subcomponent
  public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardFragment> {}
  }
}
