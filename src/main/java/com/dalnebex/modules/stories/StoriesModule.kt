/*
 * Dagger module that generates an Android injector for UploadStoriesFragment so the fragment can
 * receive its dependencies.
 */
package com.dalnebex.modules.stories

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoriesModule {

    @ContributesAndroidInjector
    abstract fun bindUpload(): UploadStoriesFragment
}
