/*
 * Declares a subcomponent that injects CameraActivity and adds its factory to a class-keyed map of
 * injector factories. A dispatching injector can then find that factory from the activity's class.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.camera.CameraActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindCamera.CameraActivitySubcomponent.class)
public abstract class HomeModule_BindCamera {
  private HomeModule_BindCamera() {}

  /**
   * Binds the subcomponent factory as the map's value type with no wrapper. A second entry under
   * the same class key would make the graph fail.
   */
  @Binds
  @IntoMap
  @ClassKey(CameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CameraActivitySubcomponent extends AndroidInjector<CameraActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraActivity> {}
  }
}
