/*
 * Dagger factory for FollowerViewModel that takes one provider for the follower repository and one
 * for the profile repository. get pulls fresh values from both providers and hands them to
 * newInstance, which calls the constructor. create only wraps the providers.
 */
package com.dalnebex.modules.follower_likes;

import com.dalnebex.models.repositories.FollowerRepository;
import com.dalnebex.models.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowerViewModel_Factory implements Factory<FollowerViewModel> {
  private final Provider<FollowerRepository> repoProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  public FollowerViewModel_Factory(Provider<FollowerRepository> repoProvider,
      Provider<ProfileRepository> profileRepoProvider) {
    this.repoProvider = repoProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public FollowerViewModel get() {
    // Both providers are queried on every call, so whether repositories are shared between view
    // models depends on how they are scoped elsewhere.
    return newInstance(repoProvider.get(), profileRepoProvider.get());
  }

  public static FollowerViewModel_Factory create(Provider<FollowerRepository> repoProvider,
      Provider<ProfileRepository> profileRepoProvider) {
    return new FollowerViewModel_Factory(repoProvider, profileRepoProvider);
  }

  /**
   * Static so the generated component can build the view model from instances it already holds,
   * bypassing the providers.
   */
  public static FollowerViewModel newInstance(FollowerRepository repo,
      ProfileRepository profileRepo) {
    return new FollowerViewModel(repo, profileRepo);
  }
}
