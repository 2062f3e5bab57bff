/*
 * Makes UploadStoriesFragment injectable through dagger.android: the fragment's class keys a map
 * entry whose value is the factory of a subcomponent that injects only that fragment.
 */
package com.dalnebex.modules.stories;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoriesModule_BindUpload.UploadStoriesFragmentSubcomponent.class)
public abstract class StoriesModule_BindUpload {
  /**
   * Only Dagger reads this module, and since its methods are all abstract it never needs an
   * instance.
   */
  private StoriesModule_BindUpload() {}

  @Binds
  @IntoMap
  @ClassKey(UploadStoriesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UploadStoriesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface UploadStoriesFragmentSubcomponent extends AndroidInjector<UploadStoriesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadStoriesFragment> {}
  }
}
