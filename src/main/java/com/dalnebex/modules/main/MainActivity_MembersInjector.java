/*
 * Fills the preferences, profile repository and database fields of a MainActivity from Dagger
 * providers. The constructor or create stores the three providers. injectMembers then calls get on
 * each provider and passes the result to a static setter that assigns the field directly. The
 * fields must therefore be reachable from this package. The static setters also let a caller set
 * one field without going through the providers.
 */
package com.dalnebex.modules.main;

import android.content.SharedPreferences;

import com.dalnebex.models.AppDatabase;
import com.dalnebex.models.repositories.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ProfileRepository> repoProvider;

  private final Provider<AppDatabase> appDBProvider;

  public MainActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<ProfileRepository> repoProvider, Provider<AppDatabase> appDBProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repoProvider = repoProvider;
    this.appDBProvider = appDBProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferences> preferencesProvider, Provider<ProfileRepository> repoProvider,
      Provider<AppDatabase> appDBProvider) {
    return new MainActivity_MembersInjector(preferencesProvider, repoProvider, appDBProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get is called at injection time, so whether the activity receives a shared or a new object
    // depends on each provider's binding.
    injectPreferences(instance, preferencesProvider.get());
    injectRepo(instance, repoProvider.get());
    injectAppDB(instance, appDBProvider.get());
  }

  public static void injectPreferences(MainActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepo(MainActivity instance, ProfileRepository repo) {
    instance.repo = repo;
  }

  public static void injectAppDB(MainActivity instance, AppDatabase appDB) {
    instance.appDB = appDB;
  }
}
