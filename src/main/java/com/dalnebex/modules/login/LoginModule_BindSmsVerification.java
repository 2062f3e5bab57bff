/*
 * Makes SmsVerificationFragment injectable through map-based Android injection by binding its
 * subcomponent factory into a map under the fragment's class.
 */
package com.dalnebex.modules.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginModule_BindSmsVerification.SmsVerificationFragmentSubcomponent.class)
public abstract class LoginModule_BindSmsVerification {

  /**
   * A subcomponent instance is made for each fragment instance and injects only that fragment.
   */
  @Subcomponent
  public interface SmsVerificationFragmentSubcomponent extends AndroidInjector<SmsVerificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmsVerificationFragment> {}
  }

  private LoginModule_BindSmsVerification() {}

  /**
   * Adds one map entry; a second binding with the same class key in one graph would be a
   * duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(SmsVerificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SmsVerificationFragmentSubcomponent.Factory builder);
}
