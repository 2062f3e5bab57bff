/*
 * Sets the four injectable fields of a LoginFragment: the Android injector and view-model factory
 * from its base classes, plus its own preferences and request interceptor. Providers are stored at
 * construction and each is asked once per injectMembers call, so the fragment receives whatever
 * its binding yields at that moment. The static inject methods let any caller set a single field
 * without going through the providers.
 */
package com.dalnebex.modules.login;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Provider for the interceptor that is later assigned to the fragment's userAgentInterceptor
   * field.
   */
  private final Provider<RequestInterceptor> userAgentInterceptorProvider;

  public LoginFragment_MembersInjector(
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
   * Same as the constructor; the providers are stored, not resolved, until injectMembers runs.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    return new LoginFragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        preferencesProvider,
        userAgentInterceptorProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Inherited fields are filled before the fragment's own preferences and interceptor.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectUserAgentInterceptor(instance, userAgentInterceptorProvider.get());
  }

  /**
   * Assigns the field directly, so LoginFragment.preferences must be visible within this package;
   * the value is stored as given, with no null check.
   */
  public static void injectPreferences(LoginFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Same direct assignment as injectPreferences; a null interceptor is stored unchanged.
   */
  public static void injectUserAgentInterceptor(
      LoginFragment instance, RequestInterceptor userAgentInterceptor) {
    instance.userAgentInterceptor = userAgentInterceptor;
  }
}
