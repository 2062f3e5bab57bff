/*
 * Dagger module that generates Android injectors for the brag edit, brag detail and viewed-brag
 * list fragments, so each can be member-injected.
 */
package com.dalnebex.modules.brag

import com.dalnebex.modules.follower_likes.ViewedBragListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BragModule{
    @ContributesAndroidInjector
    abstract fun bindBragEditFragment(): BragEditFragment

    @ContributesAndroidInjector
    abstract fun bindBragDetail(): BragDetailFragment

    @ContributesAndroidInjector
    abstract fun bindBragViewedListFragment(): ViewedBragListFragment
}
