/*
 * Creates SearchRepository instances for Dagger's Factory interface, storing a Retrofit provider
 * and a SharedPreferences provider and resolving both only when get is called.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<Retrofit> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SearchRepository_Factory(Provider<Retrofit> apiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SearchRepository get() {
    // Each call produces a distinct repository; the providers decide whether the Retrofit and
    // preferences behind it are shared.
    return newInstance(apiProvider.get(), preferencesProvider.get());
  }

  public static SearchRepository_Factory create(Provider<Retrofit> apiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // Same effect as the public constructor.
    return new SearchRepository_Factory(apiProvider, preferencesProvider);
  }

  public static SearchRepository newInstance(Retrofit api, SharedPreferences preferences) {
    return new SearchRepository(api, preferences);
  }
}
