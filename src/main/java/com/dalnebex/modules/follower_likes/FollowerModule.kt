/*
 * Dagger module that lets Dagger inject UserListFragment and puts FollowerViewModel into the
 * ViewModel map under its own class key, so a map-based factory can build it.
 */
package com.dalnebex.modules.follower_likes

import androidx.lifecycle.ViewModel
import com.dalnebex.core.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class FollowerModule {
    @ContributesAndroidInjector abstract fun bindUserList(): UserListFragment
    @Binds
    @IntoMap
    @ViewModelKey(FollowerViewModel::class)
    abstract fun bindVMComments(vm: FollowerViewModel): ViewModel
}
