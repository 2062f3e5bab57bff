/*
 * Contributes a TagResultFragment subcomponent and maps its factory by the fragment's class,
 * making the fragment injectable through dispatch.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.dashboard.TagResultFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindTagResult.TagResultFragmentSubcomponent.class)
public abstract class HomeModule_BindTagResult {
  private HomeModule_BindTagResult() {}

  @Binds
  @IntoMap
  @ClassKey(TagResultFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TagResultFragmentSubcomponent.Factory builder);

  /**
   * Having no modules, this subcomponent can inject TagResultFragment only from bindings that are
   * visible in the installing component.
   */
  @Subcomponent
  public interface TagResultFragmentSubcomponent extends AndroidInjector<TagResultFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagResultFragment> {}
  }
}
