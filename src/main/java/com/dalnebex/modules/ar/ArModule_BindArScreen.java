/*
 * Dagger module that puts ArScreen's subcomponent factory into the multibound map keyed by class.
 * A dispatching Android injector can then find that factory and inject an ArScreen instance.
 */
package com.dalnebex.modules.ar;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ArModule_BindArScreen.ArScreenSubcomponent.class)
public abstract class ArModule_BindArScreen {
    /**
     * Never instantiated; Dagger reads only the abstract binding declaration.
     */
    private ArModule_BindArScreen(){}

    @Binds
    @IntoMap
    @ClassKey(ArScreen.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArScreenSubcomponent.Factory factory);

    @Subcomponent
    public interface ArScreenSubcomponent extends AndroidInjector<ArScreen> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ArScreen> {

        }
    }
}
