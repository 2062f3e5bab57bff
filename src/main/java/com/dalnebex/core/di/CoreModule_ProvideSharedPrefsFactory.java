/*
 * Dagger Factory that turns the Application from its provider into SharedPreferences through
 * CoreModule.provideSharedPrefs, rejecting a null result with a NullPointerException.
 */
package com.dalnebex.core.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
  private final CoreModule module;

  private final Provider<Application> applicationProvider;

  public CoreModule_ProvideSharedPrefsFactory(
      CoreModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched on every get() and the module is asked anew each time. The result
    // is of the type the OkHttpClient factory takes through its prefsProvider.
    return Preconditions.checkNotNull(
        module.provideSharedPrefs(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModule_ProvideSharedPrefsFactory create(
      CoreModule module, Provider<Application> applicationProvider) {
    return new CoreModule_ProvideSharedPrefsFactory(module, applicationProvider);
  }

  /**
   * Same check, for callers that already hold the Application.
   */
  public static SharedPreferences proxyProvideSharedPrefs(
      CoreModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideSharedPrefs(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
