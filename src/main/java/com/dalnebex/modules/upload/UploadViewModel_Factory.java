/*
 * Dagger factory that builds UploadViewModel from a camera repository and a follower repository.
 * create wraps the two providers, and each get call takes one value from each provider and
 * constructs a view model. newInstance builds one from repositories already in hand.
 */
package com.dalnebex.modules.upload;

import com.dalnebex.models.repositories.CameraRepository;
import com.dalnebex.models.repositories.FollowerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadViewModel_Factory implements Factory<UploadViewModel> {
  private final Provider<CameraRepository> repoProvider;

  private final Provider<FollowerRepository> repoFollowProvider;

  public UploadViewModel_Factory(Provider<CameraRepository> repoProvider,
      Provider<FollowerRepository> repoFollowProvider) {
    this.repoProvider = repoProvider;
    this.repoFollowProvider = repoFollowProvider;
  }

  @Override
  public UploadViewModel get() {
    // Builds a new UploadViewModel on every call; any sharing of repositories comes only from what
    // the providers return.
    return new UploadViewModel(repoProvider.get(), repoFollowProvider.get());
  }

  public static UploadViewModel_Factory create(Provider<CameraRepository> repoProvider,
      Provider<FollowerRepository> repoFollowProvider) {
    return new UploadViewModel_Factory(repoProvider, repoFollowProvider);
  }

  public static UploadViewModel newInstance(CameraRepository repo,
      FollowerRepository repoFollow) {
    return new UploadViewModel(repo, repoFollow);
  }
}
