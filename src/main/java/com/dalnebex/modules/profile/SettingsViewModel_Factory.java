/*
 * Builds SettingsViewModel instances, each backed by a SettingRepository that is taken from a
 * provider.
 */
package com.dalnebex.modules.profile;

import com.dalnebex.models.repositories.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingRepository> repoProvider;

  public SettingsViewModel_Factory(Provider<SettingRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Each call reads the provider again and constructs a new view model. No instance is kept here.
   */
  @Override
  public SettingsViewModel get() {
    return new SettingsViewModel(repoProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SettingRepository> repoProvider) {
    return new SettingsViewModel_Factory(repoProvider);
  }

  /** Proxies {@link SettingsViewModel#SettingsViewModel(SettingRepository)}. */
  public static SettingsViewModel newInstance(SettingRepository repo) {
    return new SettingsViewModel(repo);
  }
}
