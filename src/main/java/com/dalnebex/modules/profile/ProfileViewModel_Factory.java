/*
 * Dagger factory for ProfileViewModel: it holds one provider of the profile repository and builds
 * a new view model from it on each get().
 */
package com.dalnebex.modules.profile;

import com.dalnebex.models.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> repoProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ProfileRepository> repoProvider) {
    return new ProfileViewModel_Factory(repoProvider);
  }

  /**
   * Shared by get() and by callers that already hold a repository; nothing is cached, so each call
   * returns a separate view model.
   */
  public static ProfileViewModel newInstance(ProfileRepository repo) {
    return new ProfileViewModel(repo);
  }
}
