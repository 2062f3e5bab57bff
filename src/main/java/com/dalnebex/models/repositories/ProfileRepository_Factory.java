/*
 * Builds ProfileRepository instances for Dagger's Factory interface from four providers: a
 * Retrofit, the AppDatabase, a SharedPreferences and a Moshi. The constructor and create only keep
 * these providers, so no dependency is created until get runs. Each get resolves the four in that
 * order and hands them to newInstance, which calls the repository constructor.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import com.dalnebex.models.AppDatabase;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppDatabase> appDBProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public ProfileRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<AppDatabase> appDBProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<Moshi> moshiProvider) {
    this.retrofitProvider = retrofitProvider;
    this.appDBProvider = appDBProvider;
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ProfileRepository get() {
    // A new repository results from every call; if a provider is scoped, the same dependency
    // object is reused across the repositories it builds.
    return newInstance(retrofitProvider.get(), appDBProvider.get(), preferencesProvider.get(), moshiProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<AppDatabase> appDBProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<Moshi> moshiProvider) {
    return new ProfileRepository_Factory(retrofitProvider, appDBProvider, preferencesProvider, moshiProvider);
  }

  public static ProfileRepository newInstance(Retrofit retrofit, AppDatabase appDB,
      SharedPreferences preferences, Moshi moshi) {
    return new ProfileRepository(retrofit, appDB, preferences, moshi);
  }
}
