/*
 * Declares a subcomponent for CameraStoriesActivity and places its factory in the injector-factory
 * map under that activity's class.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.stories.CameraStoriesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindCameraStroies.CameraStoriesActivitySubcomponent.class)
public abstract class HomeModule_BindCameraStroies {
  private HomeModule_BindCameraStroies() {}

  /**
   * The lookup uses the runtime class of the object being injected. Only an object whose class is
   * exactly CameraStoriesActivity reaches this factory, not a subclass.
   */
  @Binds
  @IntoMap
  @ClassKey(CameraStoriesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraStoriesActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CameraStoriesActivitySubcomponent extends AndroidInjector<CameraStoriesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraStoriesActivity> {}
  }
}
