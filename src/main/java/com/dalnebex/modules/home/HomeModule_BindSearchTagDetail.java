/*
 * Adds a TagDetailFragment subcomponent and maps its factory under that class, so the fragment can
 * be injected through the dispatching injector.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.dashboard.TagDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindSearchTagDetail.TagDetailFragmentSubcomponent.class)
public abstract class HomeModule_BindSearchTagDetail {
  private HomeModule_BindSearchTagDetail() {}

  @Binds
  @IntoMap
  @ClassKey(TagDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TagDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TagDetailFragmentSubcomponent extends AndroidInjector<TagDetailFragment> {
    /**
     * Extending AndroidInjector.Factory fixes the one method the dispatcher calls: it takes a
     * TagDetailFragment instance and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagDetailFragment> {}
  }
}
