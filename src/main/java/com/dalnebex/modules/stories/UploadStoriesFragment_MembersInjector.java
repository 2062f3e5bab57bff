/*
 * Fills the injected fields of an UploadStoriesFragment from three providers. The constructor, or
 * create, only stores the providers. Each injectMembers call then gets one value from each
 * provider and assigns them in turn: the Android injector, then the view model factory through the
 * base fragment's injector, then the SharedPreferences through injectPreferences.
 */
package com.dalnebex.modules.stories;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class UploadStoriesFragment_MembersInjector
    implements MembersInjector<UploadStoriesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public UploadStoriesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<UploadStoriesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UploadStoriesFragment_MembersInjector(
        androidInjectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(UploadStoriesFragment instance) {
    // get() is called on every injectMembers call, so each fragment receives whatever instance its
    // provider hands out at that moment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
        instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      UploadStoriesFragment instance, SharedPreferences preferences) {
    // Assigns the field directly, so preferences must be non-private; this method can also be
    // called on its own with any SharedPreferences instance.
    instance.preferences = preferences;
  }
}
