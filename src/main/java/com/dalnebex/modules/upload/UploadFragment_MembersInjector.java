/*
 * Dagger members injector that fills an UploadFragment's injected fields once the fragment exists.
 * It holds one provider per dependency. On each injectMembers call it takes a value from each
 * provider and assigns the Android injector, then the view-model factory, then the shared
 * preferences. The first two assignments are delegated to the injectors of the fragment's base
 * classes.
 */
package com.dalnebex.modules.upload;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class UploadFragment_MembersInjector implements MembersInjector<UploadFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public UploadFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Only wraps the providers; no dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<UploadFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UploadFragment_MembersInjector(
        androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(UploadFragment instance) {
    // Base-class fields are injected first, through the superclass injectors, before this
    // fragment's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
        instance, vIEW_MODEL_FACTORYProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the field directly, so preferences must be visible in this package; it can also be
   * called on its own to inject a ready value without any provider.
   */
  public static void injectPreferences(UploadFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
