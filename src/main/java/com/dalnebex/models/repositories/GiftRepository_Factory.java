/*
 * Makes GiftRepository objects for Dagger's Factory interface, keeping a Retrofit provider and a
 * SharedPreferences provider untouched until get resolves them.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GiftRepository_Factory implements Factory<GiftRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public GiftRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GiftRepository get() {
    // Resolves Retrofit, then preferences, and returns a fresh repository each time rather than
    // caching one.
    return newInstance(retrofitProvider.get(), preferencesProvider.get());
  }

  public static GiftRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new GiftRepository_Factory(retrofitProvider, preferencesProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the repository without providers.
   */
  public static GiftRepository newInstance(Retrofit retrofit, SharedPreferences preferences) {
    return new GiftRepository(retrofit, preferences);
  }
}
