/*
 * Sets the preferences field of an existing FeedViewModel from a SharedPreferences provider. The
 * static injectPreferences is also what FeedViewModel_Factory calls right after construction, so
 * both paths assign the field the same way.
 */
package com.dalnebex.modules.dashboard;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedViewModel_MembersInjector implements MembersInjector<FeedViewModel> {
  private final Provider<SharedPreferences> preferencesProvider;

  public FeedViewModel_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FeedViewModel> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new FeedViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(FeedViewModel instance) {
    // A value is fetched from the provider on each call.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(FeedViewModel instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
