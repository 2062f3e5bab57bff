/*
 * Creates LoginRepository instances for Dagger's Factory interface from three stored providers:
 * Retrofit, SharedPreferences and a Moshi instance. Nothing is resolved at construction; get pulls
 * each provider in declaration order and hands the values to newInstance.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public LoginRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LoginRepository get() {
    // Builds a separate repository per call; whether the Moshi and the other dependencies are
    // reused between calls is decided by the providers.
    return newInstance(retrofitProvider.get(), preferencesProvider.get(), moshiProvider.get());
  }

  /**
   * Equivalent to the public constructor.
   */
  public static LoginRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
    return new LoginRepository_Factory(retrofitProvider, preferencesProvider, moshiProvider);
  }

  public static LoginRepository newInstance(Retrofit retrofit, SharedPreferences preferences,
      Moshi moshi) {
    return new LoginRepository(retrofit, preferences, moshi);
  }
}
