/*
 * Creates SelectFriendViewModel instances backed by a FollowerRepository. get asks the stored
 * provider for the repository on each call and constructs a fresh view model, while newInstance
 * builds one from a repository the caller passes in.
 */
package com.dalnebex.modules.gift;

import com.dalnebex.models.repositories.FollowerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectFriendViewModel_Factory implements Factory<SelectFriendViewModel> {
  private final Provider<FollowerRepository> repoProvider;

  public SelectFriendViewModel_Factory(Provider<FollowerRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SelectFriendViewModel get() {
    return new SelectFriendViewModel(repoProvider.get());
  }

  public static SelectFriendViewModel_Factory create(Provider<FollowerRepository> repoProvider) {
    return new SelectFriendViewModel_Factory(repoProvider);
  }

  public static SelectFriendViewModel newInstance(FollowerRepository repo) {
    return new SelectFriendViewModel(repo);
  }
}
