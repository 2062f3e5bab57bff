/*
 * Creates HistoryGiftViewModel instances for Dagger. It takes the GiftRepository from a Provider
 * at each get() call rather than holding one repository.
 */
package com.dalnebex.modules.gift;

import com.dalnebex.models.repositories.GiftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryGiftViewModel_Factory implements Factory<HistoryGiftViewModel> {
  private final Provider<GiftRepository> repoProvider;

  public HistoryGiftViewModel_Factory(Provider<GiftRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HistoryGiftViewModel get() {
    // Calls repoProvider.get() on every request, so whether view models share a repository depends
    // on how that provider is scoped.
    return new HistoryGiftViewModel(repoProvider.get());
  }

  public static HistoryGiftViewModel_Factory create(Provider<GiftRepository> repoProvider) {
    return new HistoryGiftViewModel_Factory(repoProvider);
  }

  public static HistoryGiftViewModel newInstance(GiftRepository repo) {
    return new HistoryGiftViewModel(repo);
  }
}
