/*
 * Registers a subcomponent for SettingsFragment and binds its factory into the injector-factory
 * map under the SettingsFragment class.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.profile.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindSettings.SettingsFragmentSubcomponent.class)
public abstract class HomeModule_BindSettings {
  private HomeModule_BindSettings() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
