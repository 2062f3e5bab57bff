/*
 * Builds QRPayViewModel instances from a QRRepository provider: get asks the provider for a
 * repository on each call and passes it to newInstance, which runs the constructor, so every get
 * returns a separate view model.
 */
package com.dalnebex.modules.wallet;

import com.dalnebex.models.repositories.QRRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRPayViewModel_Factory implements Factory<QRPayViewModel> {
  private final Provider<QRRepository> repoProvider;

  public QRPayViewModel_Factory(Provider<QRRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public QRPayViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static QRPayViewModel_Factory create(Provider<QRRepository> repoProvider) {
    return new QRPayViewModel_Factory(repoProvider);
  }

  public static QRPayViewModel newInstance(QRRepository repo) {
    return new QRPayViewModel(repo);
  }
}
