/*
 * Supplies NewsfeedRepository objects through Dagger's Factory interface, holding providers for a
 * Retrofit, a SharedPreferences and a Moshi. The constructor and create only store these
 * providers, and each get call resolves all three and passes them to newInstance.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsfeedRepository_Factory implements Factory<NewsfeedRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public NewsfeedRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public NewsfeedRepository get() {
    // Providers are resolved left to right, Retrofit, preferences, then Moshi, and every call
    // returns a new repository instance.
    return newInstance(retrofitProvider.get(), preferencesProvider.get(), moshiProvider.get());
  }

  public static NewsfeedRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
    return new NewsfeedRepository_Factory(retrofitProvider, preferencesProvider, moshiProvider);
  }

  /**
   * Builds the repository directly from ready instances, without providers.
   */
  public static NewsfeedRepository newInstance(Retrofit retrofit, SharedPreferences preferences,
      Moshi moshi) {
    return new NewsfeedRepository(retrofit, preferences, moshi);
  }
}
