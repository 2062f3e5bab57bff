/*
 * Builds FollowerRepository instances for Dagger's Factory interface from three providers: a
 * Retrofit, the AppDatabase and a SharedPreferences. The constructor and create only store them;
 * get resolves all three in that order and forwards the results to newInstance, which calls the
 * repository constructor.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import com.dalnebex.models.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FollowerRepository_Factory implements Factory<FollowerRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppDatabase> appDBProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public FollowerRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<AppDatabase> appDBProvider, Provider<SharedPreferences> preferencesProvider) {
    this.retrofitProvider = retrofitProvider;
    this.appDBProvider = appDBProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FollowerRepository get() {
    // Every call returns a new repository, while sharing of the database and the other
    // dependencies between calls depends on how the providers are scoped.
    return newInstance(retrofitProvider.get(), appDBProvider.get(), preferencesProvider.get());
  }

  public static FollowerRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<AppDatabase> appDBProvider, Provider<SharedPreferences> preferencesProvider) {
    return new FollowerRepository_Factory(retrofitProvider, appDBProvider, preferencesProvider);
  }

  public static FollowerRepository newInstance(Retrofit retrofit, AppDatabase appDB,
      SharedPreferences preferences) {
    return new FollowerRepository(retrofit, appDB, preferences);
  }
}
