/*
 * Supplies ChatViewModel objects built from a FollowerRepository. get() pulls a repository from
 * the provider on every call, while newInstance takes one the caller already holds.
 */
package com.dalnebex.modules.chat;

import com.dalnebex.models.repositories.FollowerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<FollowerRepository> followerRepoProvider;

  public ChatViewModel_Factory(Provider<FollowerRepository> followerRepoProvider) {
    this.followerRepoProvider = followerRepoProvider;
  }

  @Override
  public ChatViewModel get() {
    // Returns a new view model on each call; whether the repository is shared depends on the
    // provider's scope.
    return new ChatViewModel(followerRepoProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<FollowerRepository> followerRepoProvider) {
    return new ChatViewModel_Factory(followerRepoProvider);
  }

  public static ChatViewModel newInstance(FollowerRepository followerRepo) {
    return new ChatViewModel(followerRepo);
  }
}
