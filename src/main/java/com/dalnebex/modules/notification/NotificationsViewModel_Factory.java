/*
 * Builds NotificationsViewModel for Dagger from two providers, one for the notifications
 * repository and one for the profile repository. Each get() asks both providers again, so whether
 * the repositories are shared depends on how they are scoped, not on this factory.
 */
package com.dalnebex.modules.notification;

import com.dalnebex.models.repositories.NotificationsRepository;
import com.dalnebex.models.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationsRepository> repoProvider;

  private final Provider<ProfileRepository> repoProfileProvider;

  public NotificationsViewModel_Factory(Provider<NotificationsRepository> repoProvider,
      Provider<ProfileRepository> repoProfileProvider) {
    this.repoProvider = repoProvider;
    this.repoProfileProvider = repoProfileProvider;
  }

  @Override
  public NotificationsViewModel get() {
    return newInstance(repoProvider.get(), repoProfileProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationsRepository> repoProvider,
      Provider<ProfileRepository> repoProfileProvider) {
    return new NotificationsViewModel_Factory(repoProvider, repoProfileProvider);
  }

  /**
   * Lets callers that already hold both repositories skip the providers; get() also goes through
   * it, so construction happens in one place.
   */
  public static NotificationsViewModel newInstance(NotificationsRepository repo,
      ProfileRepository repoProfile) {
    return new NotificationsViewModel(repo, repoProfile);
  }
}
