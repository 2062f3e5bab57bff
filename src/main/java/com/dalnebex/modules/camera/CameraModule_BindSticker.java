/*
 * Places the StickerFragment subcomponent factory into the map of AndroidInjector factories, keyed
 * by the fragment class. A dispatching injector looks the fragment up there to build its injector.
 */
package com.dalnebex.modules.camera;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CameraModule_BindSticker.StickerFragmentSubcomponent.class
)
public abstract class CameraModule_BindSticker {
  /**
   * Module is never constructed; Dagger reads its declarations.
   */
  private CameraModule_BindSticker() {}

  @Binds
  @IntoMap
  @ClassKey(StickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StickerFragmentSubcomponent extends AndroidInjector<StickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StickerFragment> {}
  }
}
