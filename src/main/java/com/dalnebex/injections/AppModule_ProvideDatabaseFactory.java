/*
 * Supplies AppDatabase by passing the Application from applicationProvider into
 * AppModule.provideDatabase. It uses the same null check as the other module factories: a null
 * database throws NullPointerException.
 */
package com.dalnebex.injections;

import android.app.Application;

import com.dalnebex.models.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideDatabaseFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * This factory stores nothing: each get asks the provider for the Application again and calls
   * provideDatabase again. Any single shared database must therefore come from the module method
   * or from how the graph scopes this binding.
   */
  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNull(
        module.provideDatabase(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDatabaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideDatabaseFactory(module, applicationProvider);
  }

  /**
   * Takes the Application as a plain argument instead of a provider.
   */
  public static AppDatabase proxyProvideDatabase(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideDatabase(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
