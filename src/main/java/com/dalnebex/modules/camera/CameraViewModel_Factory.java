/*
 * Creates CameraViewModel objects. get() asks the repository provider for a CameraRepository and
 * passes it to newInstance, which calls the constructor.
 */
package com.dalnebex.modules.camera;

import com.dalnebex.models.repositories.CameraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  private final Provider<CameraRepository> repoProvider;

  public CameraViewModel_Factory(Provider<CameraRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CameraViewModel get() {
    // Each call asks the provider again, so every view model gets whatever repository it returns.
    return newInstance(repoProvider.get());
  }

  public static CameraViewModel_Factory create(Provider<CameraRepository> repoProvider) {
    return new CameraViewModel_Factory(repoProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static CameraViewModel newInstance(CameraRepository repo) {
    return new CameraViewModel(repo);
  }
}
