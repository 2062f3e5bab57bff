/*
 * Injects only the preferences field into a CommentsViewModel that has already been constructed.
 * The assignment itself is delegated to the feed view model's member injector, and no constructor
 * dependencies are supplied here.
 */
package com.dalnebex.modules.comments;

import android.content.SharedPreferences;

import com.dalnebex.modules.dashboard.FeedViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsViewModel_MembersInjector implements MembersInjector<CommentsViewModel> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CommentsViewModel_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CommentsViewModel> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new CommentsViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CommentsViewModel instance) {
    FeedViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}
