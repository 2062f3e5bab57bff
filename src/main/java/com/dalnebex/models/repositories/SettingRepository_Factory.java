/*
 * Makes SettingRepository objects for Dagger's Factory interface from providers for a Retrofit,
 * the AppDatabase and a SharedPreferences. The providers are only stored when the factory is
 * built; get resolves them in that order and passes the results to newInstance.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import com.dalnebex.models.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SettingRepository_Factory implements Factory<SettingRepository> {
  private final Provider<Retrofit> apiProvider;

  private final Provider<AppDatabase> appDBProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SettingRepository_Factory(Provider<Retrofit> apiProvider,
      Provider<AppDatabase> appDBProvider, Provider<SharedPreferences> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.appDBProvider = appDBProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingRepository get() {
    // Returns a new repository per call, so any state the repository holds is not shared between
    // callers unless the dependencies themselves are shared.
    return newInstance(apiProvider.get(), appDBProvider.get(), preferencesProvider.get());
  }

  public static SettingRepository_Factory create(Provider<Retrofit> apiProvider,
      Provider<AppDatabase> appDBProvider, Provider<SharedPreferences> preferencesProvider) {
    return new SettingRepository_Factory(apiProvider, appDBProvider, preferencesProvider);
  }

  public static SettingRepository newInstance(Retrofit api, AppDatabase appDB,
      SharedPreferences preferences) {
    return new SettingRepository(api, appDB, preferences);
  }
}
