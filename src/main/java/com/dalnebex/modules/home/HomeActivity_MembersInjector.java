/*
 * Sets HomeActivity's preferences and userAgentInterceptor fields from two providers held by this
 * injector. injectMembers reads each provider once per call and passes the value to a static
 * setter that assigns the field. Unlike the store locator fragment's injector, it sets no
 * base-class members.
 */
package com.dalnebex.modules.home;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RequestInterceptor> userAgentInterceptorProvider;

  public HomeActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    return new HomeActivity_MembersInjector(preferencesProvider, userAgentInterceptorProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Preferences are set before the interceptor. Both providers are queried on every call, so
    // injecting again may install new instances unless the bindings are scoped.
    injectPreferences(instance, preferencesProvider.get());
    injectUserAgentInterceptor(instance, userAgentInterceptorProvider.get());
  }

  /**
   * Plain field assignment with no null check; the activity field must be visible from this
   * package.
   */
  public static void injectPreferences(HomeActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUserAgentInterceptor(HomeActivity instance,
      RequestInterceptor userAgentInterceptor) {
    instance.userAgentInterceptor = userAgentInterceptor;
  }
}
