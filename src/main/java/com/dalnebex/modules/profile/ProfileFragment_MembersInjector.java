/*
 * Fills a ProfileFragment's injectable fields from four providers that are held from construction.
 * Each injectMembers call reads every provider once. It first sets the Android injector and the
 * view model factory through the base fragment injectors. It then sets the user agent interceptor
 * and, last, the preferences. This order and the parameter order are the reverse of the gift
 * profile and settings injectors for the last two dependencies.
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

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<RequestInterceptor> userAgentInterceptorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The interceptor comes before the preferences here. The two provider types differ, so passing
   * the arguments in the wrong order fails at compile time and does not swap the fields.
   */
  public ProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ProfileFragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        userAgentInterceptorProvider,
        preferencesProvider);
  }

  /**
   * Superclass members are injected before this fragment's own two fields. A repeat call asks each
   * provider for a value again.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());

    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
        instance, viewModelFactoryProvider.get());

    injectUserAgentInterceptor(instance, userAgentInterceptorProvider.get());

    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the package-visible field directly. A null instance throws NullPointerException, and a
   * null interceptor is stored unchanged.
   */
  public static void injectUserAgentInterceptor(
      ProfileFragment instance, RequestInterceptor userAgentInterceptor) {
    instance.userAgentInterceptor = userAgentInterceptor;
  }

  /**
   * Same direct assignment and null behaviour as the interceptor helper above.
   */
  public static void injectPreferences(
      ProfileFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
