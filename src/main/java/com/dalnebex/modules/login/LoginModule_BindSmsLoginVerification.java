/*
 * Declares an injection subcomponent for SmsVerificationAfterLoginFragment and puts its factory
 * into the injector-factory map under that class. This binding and the one for
 * SmsVerificationFragment are separate entries, because the two fragment classes are distinct
 * keys.
 */
package com.dalnebex.modules.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginModule_BindSmsLoginVerification.SmsVerificationAfterLoginFragmentSubcomponent.class)
public abstract class LoginModule_BindSmsLoginVerification {

  /**
   * Built once for each fragment instance through its Factory.
   */
  @Subcomponent
  public interface SmsVerificationAfterLoginFragmentSubcomponent extends AndroidInjector<SmsVerificationAfterLoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmsVerificationAfterLoginFragment> {}
  }

  private LoginModule_BindSmsLoginVerification() {}

  /**
   * A binding method only: it aliases the factory as the map value and has no body.
   */
  @Binds
  @IntoMap
  @ClassKey(SmsVerificationAfterLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SmsVerificationAfterLoginFragmentSubcomponent.Factory builder);
}
