/*
 * Makes ProfileEditFragment injectable through dispatch by adding its subcomponent factory to the
 * class-keyed map of injector factories.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.profile.ProfileEditFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindProfileEdit.ProfileEditFragmentSubcomponent.class)
public abstract class HomeModule_BindProfileEdit {
  private HomeModule_BindProfileEdit() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileEditFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileEditFragmentSubcomponent extends AndroidInjector<ProfileEditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileEditFragment> {}
  }
}
