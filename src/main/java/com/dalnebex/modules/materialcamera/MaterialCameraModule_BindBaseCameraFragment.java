package com.dalnebex.modules.materialcamera;

import com.dalnebex.modules.materialcamera.internal.BaseCameraFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module is declaring, how to bind and scope the given types. */
@dagger.Module(
    subcomponents = MaterialCameraModule_BindBaseCameraFragment.BaseCameraFragmentSubcomponent.class
)
public abstract class MaterialCameraModule_BindBaseCameraFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated, because it only
   * declares bindings.
   */
  private MaterialCameraModule_BindBaseCameraFragment() {}

  /**
   * This puts the subcomponent factory into a map keyed by BaseCameraFragment's class, so the
   * fragment's class selects its injector.
   */
  @Binds
  @IntoMap
  @ClassKey(BaseCameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseCameraFragmentSubcomponent.Factory builder);

  /** This subcomponent is implementing the binding of {@link com.dalnebex.modules.materialcamera.internal.BaseCameraFragment}. */
  @Subcomponent
  public interface BaseCameraFragmentSubcomponent extends AndroidInjector<BaseCameraFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseCameraFragment> {}

  }
}
