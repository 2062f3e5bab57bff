/*
 * Sets the preferences field of a WalletActivity from a SharedPreferences provider. Each
 * injectMembers call asks the provider once and passes the result to injectPreferences, which
 * assigns the field directly and can also be called by itself.
 */
package com.dalnebex.modules.wallet;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  public WalletActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WalletActivity> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new WalletActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(WalletActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
