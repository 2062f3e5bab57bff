/*
 * Declares the TagsFragment subcomponent and contributes its factory to the class-keyed
 * injector-factory map.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.search.tags.TagsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindSearchTags.TagsFragmentSubcomponent.class)
public abstract class HomeModule_BindSearchTags {
  private HomeModule_BindSearchTags() {}

  @Binds
  @IntoMap
  @ClassKey(TagsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TagsFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so every dependency of TagsFragment must already
   * be bound in the parent graph.
   */
  @Subcomponent
  public interface TagsFragmentSubcomponent extends AndroidInjector<TagsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagsFragment> {}
  }
}
