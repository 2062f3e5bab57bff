/*
 * Registers StickerFrameFragment with dagger.android. The @Binds method adds the nested
 * subcomponent's factory to the class-keyed map of injector factories, from which a dispatching
 * injector builds the fragment's injector.
 */
package com.dalnebex.modules.camera;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CameraModule_BindStickerFrame.StickerFrameFragmentSubcomponent.class
)
public abstract class CameraModule_BindStickerFrame {
  /**
   * Private constructor keeps the module from being instantiated.
   */
  private CameraModule_BindStickerFrame() {}

  @Binds
  @IntoMap
  @ClassKey(StickerFrameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StickerFrameFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StickerFrameFragmentSubcomponent extends AndroidInjector<StickerFrameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StickerFrameFragment> {}
  }
}
