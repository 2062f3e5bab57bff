/*
 * Creates a CreditCardViewModel by passing the credit-card repository to its constructor. get()
 * resolves the repository from its provider on each call and returns a new view model every time.
 * Unlike the comments view-model factory, there is no field-injection step after construction.
 */
package com.dalnebex.modules.creditcard;

import com.dalnebex.models.repositories.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardViewModel_Factory implements Factory<CreditCardViewModel> {
  private final Provider<CreditCardRepository> repoProvider;

  public CreditCardViewModel_Factory(Provider<CreditCardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreditCardViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static CreditCardViewModel_Factory create(Provider<CreditCardRepository> repoProvider) {
    return new CreditCardViewModel_Factory(repoProvider);
  }

  public static CreditCardViewModel newInstance(CreditCardRepository repo) {
    return new CreditCardViewModel(repo);
  }
}
