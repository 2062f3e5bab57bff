/*
 * Declares the subcomponent for RequestVipFragment and binds its factory into the class-keyed
 * injector-factory map used for dispatch.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.profile.RequestVipFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindRequestVip.RequestVipFragmentSubcomponent.class)
public abstract class HomeModule_BindRequestVip {
  private HomeModule_BindRequestVip() {}

  @Binds
  @IntoMap
  @ClassKey(RequestVipFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RequestVipFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RequestVipFragmentSubcomponent extends AndroidInjector<RequestVipFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequestVipFragment> {}
  }
}
