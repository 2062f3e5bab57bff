/*
 * Declares the VerifyPhoneFragment subcomponent and adds its factory to the class-keyed
 * injector-factory map used by dispatch-based injection.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.profile.VerifyPhoneFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindVerifyPhone.VerifyPhoneFragmentSubcomponent.class)
public abstract class HomeModule_BindVerifyPhone {
  private HomeModule_BindVerifyPhone() {}

  @Binds
  @IntoMap
  @ClassKey(VerifyPhoneFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifyPhoneFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VerifyPhoneFragmentSubcomponent extends AndroidInjector<VerifyPhoneFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerifyPhoneFragment> {}
  }
}
