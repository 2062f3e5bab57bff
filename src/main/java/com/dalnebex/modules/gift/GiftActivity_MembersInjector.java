/*
 * Dagger members injector for GiftActivity. Its only job is to set the activity's preferences
 * field from the provider each time injectMembers is called.
 */
package com.dalnebex.modules.gift;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftActivity_MembersInjector implements MembersInjector<GiftActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  public GiftActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GiftActivity> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new GiftActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(GiftActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the field directly, so preferences must be visible from this package.
   */
  public static void injectPreferences(GiftActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
