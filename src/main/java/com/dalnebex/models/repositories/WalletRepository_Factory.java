/*
 * Supplies WalletRepository instances through Dagger's Factory interface, built from a Retrofit,
 * the AppDatabase and a SharedPreferences. The constructor and create just hold the three
 * providers; each get resolves them and forwards the values to newInstance, which calls the
 * repository constructor.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import com.dalnebex.models.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppDatabase> appDBProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public WalletRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<AppDatabase> appDBProvider, Provider<SharedPreferences> preferencesProvider) {
    this.retrofitProvider = retrofitProvider;
    this.appDBProvider = appDBProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WalletRepository get() {
    // Resolution runs Retrofit, database, then preferences, by Java's argument order, and a fresh
    // repository comes back each time.
    return newInstance(retrofitProvider.get(), appDBProvider.get(), preferencesProvider.get());
  }

  public static WalletRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<AppDatabase> appDBProvider, Provider<SharedPreferences> preferencesProvider) {
    return new WalletRepository_Factory(retrofitProvider, appDBProvider, preferencesProvider);
  }

  /**
   * Lets callers with ready instances construct the repository without providers.
   */
  public static WalletRepository newInstance(Retrofit retrofit, AppDatabase appDB,
      SharedPreferences preferences) {
    return new WalletRepository(retrofit, appDB, preferences);
  }
}
