/*
 * Supplies QRRepository objects through Dagger's Factory interface from three providers, for a
 * Retrofit, a SharedPreferences and a Moshi, none of which is resolved before get.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QRRepository_Factory implements Factory<QRRepository> {
  private final Provider<Retrofit> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public QRRepository_Factory(Provider<Retrofit> apiProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public QRRepository get() {
    // Resolves Retrofit, preferences and Moshi in that order, then builds a new repository;
    // nothing is cached between calls in this class.
    return newInstance(apiProvider.get(), preferencesProvider.get(), moshiProvider.get());
  }

  public static QRRepository_Factory create(Provider<Retrofit> apiProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
    return new QRRepository_Factory(apiProvider, preferencesProvider, moshiProvider);
  }

  /**
   * Skips the providers and constructs the repository from given instances.
   */
  public static QRRepository newInstance(Retrofit api, SharedPreferences preferences, Moshi moshi) {
    return new QRRepository(api, preferences, moshi);
  }
}
