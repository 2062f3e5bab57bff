/*
 * Binds the FrameFragment class key to the factory of the nested subcomponent. This lets a
 * dispatching AndroidInjector build the injector for that fragment from the map of factories.
 */
package com.dalnebex.modules.camera;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CameraModule_BindFrame.FrameFragmentSubcomponent.class
)
public abstract class CameraModule_BindFrame {
  /**
   * Private so the module is never instantiated.
   */
  private CameraModule_BindFrame() {}

  @Binds
  @IntoMap
  @ClassKey(FrameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FrameFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FrameFragmentSubcomponent extends AndroidInjector<FrameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FrameFragment> {}
  }
}
