/*
 * Registers the Dagger bindings for the comments screens. It generates Android injectors for both
 * comment fragments and puts CommentsViewModel into the ViewModel map under its class key, so a
 * map-based factory can build it.
 */
package com.dalnebex.modules.comments

import androidx.lifecycle.ViewModel
import com.dalnebex.core.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class CommentsModule {
    @ContributesAndroidInjector
    abstract fun bindComments(): CommentsFragment

    @ContributesAndroidInjector
    abstract fun bindNestedComments(): NestedCommentsFragment

    @Binds
    @IntoMap
    @ViewModelKey(CommentsViewModel::class)
    abstract fun bindVMComments(vm: CommentsViewModel): ViewModel

}
