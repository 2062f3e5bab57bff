/*
 * Registers ForgotPasswordFragment for map-based Android injection: a subcomponent is declared for
 * it, and that subcomponent's factory is bound into a map under the fragment's class.
 */
package com.dalnebex.modules.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = LoginModule_BindForgotPassword.ForgotPasswordFragmentSubcomponent.class
)
public abstract class LoginModule_BindForgotPassword {

  @Subcomponent
  public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPasswordFragment> {}
  }

  /**
   * The private constructor blocks instantiation; the module is only read for its binding
   * declarations.
   */
  private LoginModule_BindForgotPassword() {}

  /**
   * The factory parameter is bound as the map value for the ForgotPasswordFragment key.
   */
  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordFragmentSubcomponent.Factory builder);
}
