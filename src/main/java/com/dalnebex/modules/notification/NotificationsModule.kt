/*
 * Dagger module that contributes an injector for NotificationsFragment and binds
 * NotificationsViewModel into the ViewModel map under its class key.
 */
package com.dalnebex.modules.notification

import androidx.lifecycle.ViewModel

import com.dalnebex.core.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class NotificationsModule {

    @ContributesAndroidInjector
    abstract fun bindNotifications(): NotificationsFragment

    @Binds
    @IntoMap
    @ViewModelKey(NotificationsViewModel::class)
    abstract fun bindVMNotifications(vm: NotificationsViewModel): ViewModel
}
