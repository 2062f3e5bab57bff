/*
 * Registers RegisterFragment with map-based Android injection by declaring its subcomponent and
 * binding the subcomponent's factory into a map keyed by the fragment class.
 */
package com.dalnebex.modules.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginModule_BindRegister.RegisterFragmentSubcomponent.class)
public abstract class LoginModule_BindRegister {

    /**
     * Each RegisterFragment that asks to be injected gets its own instance of this subcomponent.
     */
    @Subcomponent
    public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegisterFragment> {}
    }

    private LoginModule_BindRegister() {}

    /**
     * The key must be the exact runtime class of the fragment for the lookup to find this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(RegisterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RegisterFragmentSubcomponent.Factory builder
    );
}
