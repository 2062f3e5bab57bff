/*
 * Dagger factory for AllGiftViewModel that holds providers for a gift repository, a newsfeed
 * repository and a Moshi instance. get draws one value from each provider and passes them in that
 * order to newInstance, which calls the constructor. create simply wraps the three providers.
 */
package com.dalnebex.modules.gift;

import com.dalnebex.models.repositories.GiftRepository;
import com.dalnebex.models.repositories.NewsfeedRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllGiftViewModel_Factory implements Factory<AllGiftViewModel> {
  private final Provider<GiftRepository> repoProvider;

  private final Provider<NewsfeedRepository> feedRepoProvider;

  private final Provider<Moshi> moshiProvider;

  public AllGiftViewModel_Factory(Provider<GiftRepository> repoProvider,
      Provider<NewsfeedRepository> feedRepoProvider, Provider<Moshi> moshiProvider) {
    this.repoProvider = repoProvider;
    this.feedRepoProvider = feedRepoProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AllGiftViewModel get() {
    // Argument order must match the view model constructor: gift repository, feed repository, then
    // Moshi. Each provider is called anew on every get.
    return newInstance(repoProvider.get(), feedRepoProvider.get(), moshiProvider.get());
  }

  public static AllGiftViewModel_Factory create(Provider<GiftRepository> repoProvider,
      Provider<NewsfeedRepository> feedRepoProvider, Provider<Moshi> moshiProvider) {
    return new AllGiftViewModel_Factory(repoProvider, feedRepoProvider, moshiProvider);
  }

  public static AllGiftViewModel newInstance(GiftRepository repo,
      NewsfeedRepository feedRepo, Moshi moshi) {
    return new AllGiftViewModel(repo, feedRepo, moshi);
  }
}
