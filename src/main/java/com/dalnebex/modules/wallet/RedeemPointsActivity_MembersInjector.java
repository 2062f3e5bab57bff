/*
 * Sets the mLoginViewModel field of a RedeemPointsActivity to a FeedViewModel taken from the held
 * provider. injectMembers fetches one value per call and passes it to the static setter, which can
 * also be used on its own.
 */
package com.dalnebex.modules.wallet;

import com.dalnebex.modules.dashboard.FeedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemPointsActivity_MembersInjector implements MembersInjector<RedeemPointsActivity> {
  private final Provider<FeedViewModel> feedViewModelProvider;

  public RedeemPointsActivity_MembersInjector(
      Provider<FeedViewModel> feedViewModelProvider) {
    this.feedViewModelProvider = feedViewModelProvider;
  }

  public static MembersInjector<RedeemPointsActivity> create(
      Provider<FeedViewModel> feedViewModelProvider) {
    return new RedeemPointsActivity_MembersInjector(feedViewModelProvider);
  }

  @Override
  public void injectMembers(RedeemPointsActivity instance) {
    injectMLoginViewModel(instance, feedViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so a null argument leaves the field null.
   */
  public static void injectMLoginViewModel(RedeemPointsActivity instance,
      FeedViewModel mLoginViewModel) {
    instance.mLoginViewModel = mLoginViewModel;
  }
}
