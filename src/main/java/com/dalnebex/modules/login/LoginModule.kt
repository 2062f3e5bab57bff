/*
 * Dagger module that gives each login-flow fragment its own generated injector and puts
 * LoginViewModel into the view-model map under its class key.
 */
package com.dalnebex.modules.login

import androidx.lifecycle.ViewModel
import com.dalnebex.core.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class LoginModule {
    /**
     * Each abstract method here has Dagger generate a subcomponent that injects that fragment
     * type.
     */
    @ContributesAndroidInjector
    abstract fun bindLogin(): LoginFragment

    @ContributesAndroidInjector
    abstract fun bindLoginPick(): LoginPickFragment

    @ContributesAndroidInjector
    abstract fun bindSmsVerification(): SmsVerificationFragment

    @ContributesAndroidInjector
    abstract fun bindSmsLoginVerification(): SmsVerificationAfterLoginFragment

    @ContributesAndroidInjector
    abstract fun bindRegister(): RegisterFragment

    @ContributesAndroidInjector
    abstract fun bindForgotPassword(): ForgotPasswordFragment

    // Binds
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindVM(vm: LoginViewModel): ViewModel
}
