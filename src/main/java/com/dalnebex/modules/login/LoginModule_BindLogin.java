/*
 * Declares a subcomponent for LoginFragment and binds its factory into the injector-factory map
 * under the LoginFragment class, so the fragment can request injection by its class.
 */
package com.dalnebex.modules.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginModule_BindLogin.LoginFragmentSubcomponent.class)
public abstract class LoginModule_BindLogin {

    /**
     * One subcomponent is built for each LoginFragment instance that is injected.
     */
    @Subcomponent
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginFragment> {}
    }

    private LoginModule_BindLogin() {}

    /**
     * Binds the subcomponent factory as the map entry, with no new object created here.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LoginFragmentSubcomponent.Factory builder
    );
}
