/*
 * Fills a ProfileEditFragment's injectable fields from three providers that are held from
 * construction. Each injectMembers call first sets the members declared in the Dagger fragment
 * base and in the app's base fragment. It then writes SharedPreferences into the fragment's own
 * field. Unlike the gift profile and settings injectors, this one takes no request interceptor.
 */
package com.dalnebex.modules.profile;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfileEditFragment_MembersInjector
    implements MembersInjector<ProfileEditFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ProfileEditFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProfileEditFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ProfileEditFragment_MembersInjector(
        androidInjectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  /**
   * Base class members come first, so once the fragment's own field is set, the whole hierarchy is
   * filled. Every call reads all three providers again.
   */
  @Override
  public void injectMembers(ProfileEditFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());

    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
        instance, viewModelFactoryProvider.get());

    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the package-visible field directly. A null instance throws NullPointerException.
   */
  public static void injectPreferences(
      ProfileEditFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
