/*
 * Makes LoginPickFragment injectable by class: its subcomponent factory is bound into a map of
 * injector factories, keyed by the fragment class.
 */
package com.dalnebex.modules.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = LoginModule_BindLoginPick.LoginPickFragmentSubcomponent.class
)
public abstract class LoginModule_BindLoginPick {

  /**
   * Built once for each fragment instance through the nested Factory, then used to inject that
   * fragment.
   */
  @Subcomponent
  public interface LoginPickFragmentSubcomponent extends AndroidInjector<LoginPickFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPickFragment> {}
  }

  private LoginModule_BindLoginPick() {}

  /**
   * Duplicate entries for the LoginPickFragment key in one graph would be rejected as a duplicate
   * map key.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginPickFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginPickFragmentSubcomponent.Factory builder);
}
