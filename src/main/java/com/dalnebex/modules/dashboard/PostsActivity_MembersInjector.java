/*
 * Assigns a FeedViewModel from a provider to the mLoginViewModel field of a PostsActivity.
 * injectMembers asks the provider once per injection, and the static injectMLoginViewModel lets
 * other code set the field without a provider. The field must be visible from this package for the
 * direct assignment to compile.
 */
package com.dalnebex.modules.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostsActivity_MembersInjector implements MembersInjector<PostsActivity> {
  private final Provider<FeedViewModel> mLoginViewModelProvider;

  public PostsActivity_MembersInjector(Provider<FeedViewModel> mLoginViewModelProvider) {
    this.mLoginViewModelProvider = mLoginViewModelProvider;
  }

  public static MembersInjector<PostsActivity> create(
      Provider<FeedViewModel> mLoginViewModelProvider) {
    return new PostsActivity_MembersInjector(mLoginViewModelProvider);
  }

  @Override
  public void injectMembers(PostsActivity instance) {
    injectMLoginViewModel(instance, mLoginViewModelProvider.get());
  }

  public static void injectMLoginViewModel(PostsActivity instance,
      FeedViewModel mLoginViewModel) {
    instance.mLoginViewModel = mLoginViewModel;
  }
}
