/*
 * Builds FeedViewModel instances for Dagger. get() pulls the four constructor dependencies from
 * their providers, runs the constructor, and then sets the preferences field through
 * FeedViewModel_MembersInjector before returning the instance. Because preferences is assigned
 * only after construction, the view model's constructor cannot rely on it. create wraps a set of
 * providers in a new factory, while newInstance only runs the constructor.
 */
package com.dalnebex.modules.dashboard;

import android.content.SharedPreferences;

import com.dalnebex.models.repositories.FollowerRepository;
import com.dalnebex.models.repositories.GiftRepository;
import com.dalnebex.models.repositories.NewsfeedRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  private final Provider<NewsfeedRepository> repoProvider;

  private final Provider<GiftRepository> repoGiftsProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<FollowerRepository> repoFollowProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public FeedViewModel_Factory(Provider<NewsfeedRepository> repoProvider,
      Provider<GiftRepository> repoGiftsProvider, Provider<Moshi> moshiProvider,
      Provider<FollowerRepository> repoFollowProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repoProvider = repoProvider;
    this.repoGiftsProvider = repoGiftsProvider;
    this.moshiProvider = moshiProvider;
    this.repoFollowProvider = repoFollowProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FeedViewModel get() {
    FeedViewModel instance = new FeedViewModel(repoProvider.get(), repoGiftsProvider.get(), moshiProvider.get(), repoFollowProvider.get());
    // Field injection needs an existing instance, so it must follow the constructor; every get()
    // call builds a new view model and fetches fresh provider values.
    FeedViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static FeedViewModel_Factory create(Provider<NewsfeedRepository> repoProvider,
      Provider<GiftRepository> repoGiftsProvider, Provider<Moshi> moshiProvider,
      Provider<FollowerRepository> repoFollowProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new FeedViewModel_Factory(repoProvider, repoGiftsProvider, moshiProvider, repoFollowProvider, preferencesProvider);
  }

  public static FeedViewModel newInstance(NewsfeedRepository repo, GiftRepository repoGifts,
      Moshi moshi, FollowerRepository repoFollow) {
    // No preferences are injected here, so callers of newInstance must call
    // FeedViewModel_MembersInjector.injectPreferences themselves if the field is used.
    return new FeedViewModel(repo, repoGifts, moshi, repoFollow);
  }
}
