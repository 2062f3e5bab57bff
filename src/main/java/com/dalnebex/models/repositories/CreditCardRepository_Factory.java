/*
 * Produces CreditCardRepository objects for Dagger's Factory interface; the constructor only
 * stores a Retrofit provider and a SharedPreferences provider, and get resolves both, then passes
 * them to newInstance.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CreditCardRepository_Factory implements Factory<CreditCardRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public CreditCardRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CreditCardRepository get() {
    // A new repository is made per call; a null provider stored at construction surfaces here as a
    // NullPointerException, since nothing is checked earlier.
    return newInstance(retrofitProvider.get(), preferencesProvider.get());
  }

  public static CreditCardRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new CreditCardRepository_Factory(retrofitProvider, preferencesProvider);
  }

  public static CreditCardRepository newInstance(Retrofit retrofit, SharedPreferences preferences) {
    return new CreditCardRepository(retrofit, preferences);
  }
}
