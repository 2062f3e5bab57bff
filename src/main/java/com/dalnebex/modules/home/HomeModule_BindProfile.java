/*
 * Declares the ProfileFragment subcomponent and contributes its factory to the injector-factory
 * map under the ProfileFragment class key.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.profile.ProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindProfile.ProfileFragmentSubcomponent.class)
public abstract class HomeModule_BindProfile {
  private HomeModule_BindProfile() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, this subcomponent adds no bindings of its own; every field in
   * ProfileFragment must be satisfiable from the parent graph.
   */
  @Subcomponent
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
  }
}
