/*
 * Builds SearchViewModel for Dagger from a search-repository provider and a profile-repository
 * provider, both kept for the factory's lifetime. get() takes one instance from each provider and
 * hands them to newInstance, which calls the constructor.
 */
package com.dalnebex.modules.search;

import com.dalnebex.models.repositories.ProfileRepository;
import com.dalnebex.models.repositories.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepository> repoProvider;

  private final Provider<ProfileRepository> repoProfileProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> repoProvider,
      Provider<ProfileRepository> repoProfileProvider) {
    this.repoProvider = repoProvider;
    this.repoProfileProvider = repoProfileProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(repoProvider.get(), repoProfileProvider.get());
  }

  /**
   * Does the same as the constructor; the static form lets the component create the factory
   * without calling the constructor directly.
   */
  public static SearchViewModel_Factory create(Provider<SearchRepository> repoProvider,
      Provider<ProfileRepository> repoProfileProvider) {
    return new SearchViewModel_Factory(repoProvider, repoProfileProvider);
  }

  public static SearchViewModel newInstance(SearchRepository repo,
      ProfileRepository repoProfile) {
    return new SearchViewModel(repo, repoProfile);
  }
}
