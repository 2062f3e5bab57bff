/*
 * Builds StoreLocatorViewModel objects from three providers: a gift repository, a newsfeed
 * repository and a Moshi instance. get() pulls a value from each provider and calls the
 * constructor, so every call yields a new view model. newInstance does the same from values the
 * caller already holds.
 */
package com.dalnebex.modules.gift;

import com.dalnebex.models.repositories.GiftRepository;
import com.dalnebex.models.repositories.NewsfeedRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreLocatorViewModel_Factory implements Factory<StoreLocatorViewModel> {
  private final Provider<GiftRepository> repoProvider;

  private final Provider<NewsfeedRepository> feedRepoProvider;

  private final Provider<Moshi> moshiProvider;

  public StoreLocatorViewModel_Factory(Provider<GiftRepository> repoProvider,
      Provider<NewsfeedRepository> feedRepoProvider, Provider<Moshi> moshiProvider) {
    this.repoProvider = repoProvider;
    this.feedRepoProvider = feedRepoProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public StoreLocatorViewModel get() {
    // Provider order matches the constructor's parameter order: gift repository, newsfeed
    // repository, Moshi.
    return new StoreLocatorViewModel(repoProvider.get(), feedRepoProvider.get(), moshiProvider.get());
  }

  public static StoreLocatorViewModel_Factory create(Provider<GiftRepository> repoProvider,
      Provider<NewsfeedRepository> feedRepoProvider, Provider<Moshi> moshiProvider) {
    return new StoreLocatorViewModel_Factory(repoProvider, feedRepoProvider, moshiProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller must supply all three dependencies itself.
   */
  public static StoreLocatorViewModel newInstance(GiftRepository repo, NewsfeedRepository feedRepo,
      Moshi moshi) {
    return new StoreLocatorViewModel(repo, feedRepo, moshi);
  }
}
