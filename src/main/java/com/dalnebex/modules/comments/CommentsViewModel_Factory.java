/*
 * Builds a CommentsViewModel in two stages. The constructor first receives the comments, follower,
 * newsfeed and gift repositories plus a Moshi instance. A SharedPreferences value is then written
 * into a field through the feed view model's member injector. Each get() call draws from all six
 * providers and returns a new view model. The static create method wraps providers into a factory,
 * while newInstance only runs the constructor.
 */
package com.dalnebex.modules.comments;

import android.content.SharedPreferences;

import com.dalnebex.models.repositories.CommentsRepository;
import com.dalnebex.models.repositories.FollowerRepository;
import com.dalnebex.models.repositories.GiftRepository;
import com.dalnebex.models.repositories.NewsfeedRepository;
import com.dalnebex.modules.dashboard.FeedViewModel_MembersInjector;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  /**
   * Each provider field holds a source, not a value, so dependencies are resolved at every get()
   * call rather than once at factory creation.
   */
  private final Provider<CommentsRepository> repoProvider;

  private final Provider<FollowerRepository> repoFollowProvider;

  private final Provider<NewsfeedRepository> newsfeedRepositoryProvider;

  private final Provider<GiftRepository> repoGiftsProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public CommentsViewModel_Factory(Provider<CommentsRepository> repoProvider,
      Provider<FollowerRepository> repoFollowProvider,
      Provider<NewsfeedRepository> newsfeedRepositoryProvider,
      Provider<GiftRepository> repoGiftsProvider, Provider<Moshi> moshiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repoProvider = repoProvider;
    this.repoFollowProvider = repoFollowProvider;
    this.newsfeedRepositoryProvider = newsfeedRepositoryProvider;
    this.repoGiftsProvider = repoGiftsProvider;
    this.moshiProvider = moshiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CommentsViewModel get() {
    // Provider order here must match the constructor's parameter order, since all four
    // repositories are passed positionally.
    CommentsViewModel instance = newInstance(repoProvider.get(), repoFollowProvider.get(), newsfeedRepositoryProvider.get(), repoGiftsProvider.get(), moshiProvider.get());
    // Field injection can only follow construction. A caller that uses newInstance directly gets a
    // view model whose preferences field this class has not set.
    FeedViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static CommentsViewModel_Factory create(Provider<CommentsRepository> repoProvider,
      Provider<FollowerRepository> repoFollowProvider,
      Provider<NewsfeedRepository> newsfeedRepositoryProvider,
      Provider<GiftRepository> repoGiftsProvider, Provider<Moshi> moshiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new CommentsViewModel_Factory(repoProvider, repoFollowProvider, newsfeedRepositoryProvider, repoGiftsProvider, moshiProvider, preferencesProvider);
  }

  /**
   * Takes no SharedPreferences because preferences are set on a field after construction, not
   * passed as a constructor argument.
   */
  public static CommentsViewModel newInstance(CommentsRepository repo,
      FollowerRepository repoFollow, NewsfeedRepository newsfeedRepository,
      GiftRepository repoGifts, Moshi moshi) {
    return new CommentsViewModel(repo, repoFollow, newsfeedRepository, repoGifts, moshi);
  }
}
