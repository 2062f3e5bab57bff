/*
 * Creates CommentsRepository instances on demand for Dagger's Factory interface, storing a
 * Retrofit provider and a SharedPreferences provider and only resolving them inside get.
 */
package com.dalnebex.models.repositories;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommentsRepository_Factory implements Factory<CommentsRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public CommentsRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CommentsRepository get() {
    // The Retrofit provider is resolved before the preferences provider, by Java's left-to-right
    // argument order, and each call yields a distinct repository.
    return newInstance(retrofitProvider.get(), preferencesProvider.get());
  }

  public static CommentsRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // Same as calling the constructor directly.
    return new CommentsRepository_Factory(retrofitProvider, preferencesProvider);
  }

  public static CommentsRepository newInstance(Retrofit retrofit, SharedPreferences preferences) {
    return new CommentsRepository(retrofit, preferences);
  }
}
