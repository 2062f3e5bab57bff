/*
 * Creates WalletViewModel objects from two repository providers. Each get call fetches a
 * WalletRepository and then a NewsfeedRepository and passes them to newInstance, which runs the
 * constructor, so each get yields a separate view model.
 */
package com.dalnebex.modules.wallet;

import com.dalnebex.models.repositories.NewsfeedRepository;
import com.dalnebex.models.repositories.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<WalletRepository> repoProvider;

  private final Provider<NewsfeedRepository> newsfeedRepoProvider;

  public WalletViewModel_Factory(Provider<WalletRepository> repoProvider,
      Provider<NewsfeedRepository> newsfeedRepoProvider) {
    this.repoProvider = repoProvider;
    this.newsfeedRepoProvider = newsfeedRepoProvider;
  }

  @Override
  public WalletViewModel get() {
    return newInstance(repoProvider.get(), newsfeedRepoProvider.get());
  }

  public static WalletViewModel_Factory create(Provider<WalletRepository> repoProvider,
      Provider<NewsfeedRepository> newsfeedRepoProvider) {
    return new WalletViewModel_Factory(repoProvider, newsfeedRepoProvider);
  }

  /**
   * Lets a caller that already holds both repositories build the view model without going through
   * providers.
   */
  public static WalletViewModel newInstance(WalletRepository repo,
      NewsfeedRepository newsfeedRepo) {
    return new WalletViewModel(repo, newsfeedRepo);
  }
}
