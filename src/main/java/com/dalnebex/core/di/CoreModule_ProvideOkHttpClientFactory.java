/*
 * Dagger Factory for the OkHttpClient. Each get() resolves a Cache, SharedPreferences and an app
 * version String from its providers and passes them to CoreModule.provideOkHttpClient, failing
 * with a NullPointerException if that returns null. No result is kept, so every get() asks the
 * module again.
 */
package com.dalnebex.core.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class CoreModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CoreModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<String> appVersionProvider;

  public CoreModule_ProvideOkHttpClientFactory(
      CoreModule module,
      Provider<Cache> cacheProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<String> appVersionProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.prefsProvider = prefsProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are resolved left to right before the module runs, so a failure in any of them
    // stops the client from being built.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            cacheProvider.get(), prefsProvider.get(), appVersionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModule_ProvideOkHttpClientFactory create(
      CoreModule module,
      Provider<Cache> cacheProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<String> appVersionProvider) {
    return new CoreModule_ProvideOkHttpClientFactory(
        module, cacheProvider, prefsProvider, appVersionProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already hold them.
   */
  public static OkHttpClient proxyProvideOkHttpClient(
      CoreModule instance, Cache cache, SharedPreferences prefs, String appVersion) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(cache, prefs, appVersion),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
