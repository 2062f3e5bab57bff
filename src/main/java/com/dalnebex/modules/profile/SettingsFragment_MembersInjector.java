/*
 * Fills a SettingsFragment's injectable fields from four providers that are held from
 * construction. Each injectMembers call reads every provider once. It sets the Android injector
 * and the view model factory through the base fragment injectors. It then sets preferences and the
 * user agent interceptor with the static helpers here, in the same order as the gift profile
 * injector.
 */
package com.dalnebex.modules.profile;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RequestInterceptor> userAgentInterceptorProvider;

  public SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  /**
   * Returns a new injector each time and keeps no reference to it. Each returned injector holds
   * the providers it was given.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    return new SettingsFragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        preferencesProvider,
        userAgentInterceptorProvider);
  }

  /**
   * Base class members are set before the fragment's own. A second call on the same fragment reads
   * all four providers again and overwrites the fields.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());

    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
        instance, viewModelFactoryProvider.get());

    injectPreferences(instance, preferencesProvider.get());

    injectUserAgentInterceptor(instance, userAgentInterceptorProvider.get());
  }

  /**
   * Writes the package-visible field directly. A null instance throws NullPointerException, and a
   * null value is stored as it is.
   */
  public static void injectPreferences(
      SettingsFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Same direct assignment and null behaviour as injectPreferences. Tests can use it to put a
   * chosen interceptor in place.
   */
  public static void injectUserAgentInterceptor(
      SettingsFragment instance, RequestInterceptor userAgentInterceptor) {
    instance.userAgentInterceptor = userAgentInterceptor;
  }
}
