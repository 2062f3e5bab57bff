/*
 * Registers with Dagger's Android multibinding how a StillshotPreviewFragment gets its members
 * injected. The module declares a subcomponent and binds that subcomponent's factory into a map
 * keyed by the fragment's class, so an injector can look up the factory by the fragment's runtime
 * class.
 */
package com.dalnebex.modules.materialcamera;

import com.dalnebex.modules.materialcamera.internal.StillshotPreviewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module is declaring, how to bind and scope the given types. */
@dagger.Module(
    subcomponents = MaterialCameraModule_BindStillshotPreviewFragment.StillshotPreviewFragmentSubcomponent.class
)
public abstract class MaterialCameraModule_BindStillshotPreviewFragment {
  /**
   * The class is abstract with a private constructor, so it holds only Dagger declarations and no
   * outside code can create it.
   */
  private MaterialCameraModule_BindStillshotPreviewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StillshotPreviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StillshotPreviewFragmentSubcomponent.Factory builder);

  /** This subcomponent is implementing the binding of {@link com.dalnebex.modules.materialcamera.internal.StillshotPreviewFragment}. */
  @Subcomponent
  public interface StillshotPreviewFragmentSubcomponent extends AndroidInjector<StillshotPreviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StillshotPreviewFragment> {}

  }
}
