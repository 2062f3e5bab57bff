/*
 * Maps UploadFragment, from the upload package, to the factory of a subcomponent declared in the
 * camera module. This makes that fragment injectable through a dispatching AndroidInjector.
 */
package com.dalnebex.modules.camera;

import com.dalnebex.modules.upload.UploadFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CameraModule_BindUpload.UploadFragmentSubcomponent.class
)
public abstract class CameraModule_BindUpload {
  /**
   * Prevents instances; only the abstract binding is used.
   */
  private CameraModule_BindUpload() {}

  @Binds
  @IntoMap
  @ClassKey(UploadFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UploadFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface UploadFragmentSubcomponent extends AndroidInjector<UploadFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadFragment> {}
  }
}
