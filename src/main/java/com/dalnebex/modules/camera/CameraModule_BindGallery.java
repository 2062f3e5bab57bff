/*
 * Makes GalleryFragment injectable through dagger.android. Its subcomponent factory is placed into
 * the class-keyed factory map, and a dispatching injector uses that map to create the fragment's
 * injector.
 */
package com.dalnebex.modules.camera;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CameraModule_BindGallery.GalleryFragmentSubcomponent.class
)
public abstract class CameraModule_BindGallery {
  /**
   * Only the abstract binding is used, so no instance is allowed.
   */
  private CameraModule_BindGallery() {}

  @Binds
  @IntoMap
  @ClassKey(GalleryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GalleryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GalleryFragmentSubcomponent extends AndroidInjector<GalleryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GalleryFragment> {}
  }
}
