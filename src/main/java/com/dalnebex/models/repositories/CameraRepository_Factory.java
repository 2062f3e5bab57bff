/*
 * Supplies CameraRepository objects through Dagger's Factory interface, holding providers for a
 * Retrofit and a SharedPreferences and resolving neither until get runs.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CameraRepository_Factory implements Factory<CameraRepository> {
  private final Provider<Retrofit> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public CameraRepository_Factory(Provider<Retrofit> apiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CameraRepository get() {
    // Each call builds a new repository; whether the Retrofit and preferences it receives are
    // shared between calls depends on the providers.
    return newInstance(apiProvider.get(), preferencesProvider.get());
  }

  public static CameraRepository_Factory create(Provider<Retrofit> apiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new CameraRepository_Factory(apiProvider, preferencesProvider);
  }

  /**
   * Builds the repository from ready instances, skipping the providers.
   */
  public static CameraRepository newInstance(Retrofit api, SharedPreferences preferences) {
    return new CameraRepository(api, preferences);
  }
}
