/*
 * Creates RedeemedGiftViewModel instances backed by a GiftRepository. get pulls the repository
 * from the stored provider on every call and builds a new view model, while newInstance does the
 * same from a repository the caller already holds.
 */
package com.dalnebex.modules.gift;

import com.dalnebex.models.repositories.GiftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemedGiftViewModel_Factory implements Factory<RedeemedGiftViewModel> {
  private final Provider<GiftRepository> repoProvider;

  public RedeemedGiftViewModel_Factory(Provider<GiftRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RedeemedGiftViewModel get() {
    return new RedeemedGiftViewModel(repoProvider.get());
  }

  public static RedeemedGiftViewModel_Factory create(Provider<GiftRepository> repoProvider) {
    return new RedeemedGiftViewModel_Factory(repoProvider);
  }

  public static RedeemedGiftViewModel newInstance(GiftRepository repo) {
    return new RedeemedGiftViewModel(repo);
  }
}
