/*
 * Creates NewGiftViewModel instances from a GiftRepository provider and a QRRepository provider.
 * get resolves both providers on every call and returns a new view model each time, while
 * newInstance skips the providers for callers that already hold both repositories.
 */
package com.dalnebex.modules.gift;

import com.dalnebex.models.repositories.GiftRepository;
import com.dalnebex.models.repositories.QRRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewGiftViewModel_Factory implements Factory<NewGiftViewModel> {
  private final Provider<GiftRepository> repoProvider;

  private final Provider<QRRepository> qrrepoProvider;

  public NewGiftViewModel_Factory(
      Provider<GiftRepository> repoProvider, Provider<QRRepository> qrrepoProvider) {
    this.repoProvider = repoProvider;
    this.qrrepoProvider = qrrepoProvider;
  }

  /**
   * Whether two view models share repositories depends only on how the providers are scoped, not
   * on this factory.
   */
  @Override
  public NewGiftViewModel get() {
    return new NewGiftViewModel(repoProvider.get(), qrrepoProvider.get());
  }

  public static NewGiftViewModel_Factory create(
      Provider<GiftRepository> repoProvider, Provider<QRRepository> qrrepoProvider) {
    return new NewGiftViewModel_Factory(repoProvider, qrrepoProvider);
  }

  public static NewGiftViewModel newInstance(
      GiftRepository repo, QRRepository qrrepo) {
    return new NewGiftViewModel(repo, qrrepo);
  }
}
