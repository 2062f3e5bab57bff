/*
 * Registers ArScreen with Dagger's Android injector so it receives its dependencies.
 */
package com.dalnebex.modules.ar

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ArModule {
    @ContributesAndroidInjector()
    abstract fun bindArScreen(): ArScreen
}
