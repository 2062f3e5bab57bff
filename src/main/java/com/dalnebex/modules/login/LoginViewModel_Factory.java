/*
 * Builds LoginViewModel from a login repository and a Moshi instance, either through get(), which
 * resolves both providers and constructs a new view model on every call, or through newInstance
 * with values already in hand.
 */
package com.dalnebex.modules.login;

import com.dalnebex.models.repositories.LoginRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> repoProvider;

  private final Provider<Moshi> moshiProvider;

  public LoginViewModel_Factory(
      Provider<LoginRepository> repoProvider, Provider<Moshi> moshiProvider) {
    this.repoProvider = repoProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call yields a new LoginViewModel, even when the providers return shared instances.
    return new LoginViewModel(repoProvider.get(), moshiProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<LoginRepository> repoProvider, Provider<Moshi> moshiProvider) {
    return new LoginViewModel_Factory(repoProvider, moshiProvider);
  }

  /**
   * Bypasses the providers; the caller passes both dependencies directly.
   */
  public static LoginViewModel newInstance(LoginRepository repo, Moshi moshi) {
    return new LoginViewModel(repo, moshi);
  }
}
