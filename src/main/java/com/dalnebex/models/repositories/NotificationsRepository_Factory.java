/*
 * Produces NotificationsRepository objects for Dagger's Factory interface, deferring resolution of
 * its Retrofit and SharedPreferences providers until get is called.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<Retrofit> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public NotificationsRepository_Factory(Provider<Retrofit> apiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Resolves both providers on each call, Retrofit first, and constructs a new repository every
    // time instead of returning a cached one.
    return newInstance(apiProvider.get(), preferencesProvider.get());
  }

  public static NotificationsRepository_Factory create(Provider<Retrofit> apiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new NotificationsRepository_Factory(apiProvider, preferencesProvider);
  }

  /**
   * Direct construction path for callers that already hold a Retrofit and preferences.
   */
  public static NotificationsRepository newInstance(Retrofit api, SharedPreferences preferences) {
    return new NotificationsRepository(api, preferences);
  }
}
