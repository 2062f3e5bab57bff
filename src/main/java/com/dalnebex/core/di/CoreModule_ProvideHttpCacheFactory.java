/*
 * Dagger factory that supplies the HTTP cache from CoreModule.provideHttpCache. get() reads the
 * Application from its provider and calls the module each time, so each call makes a new Cache.
 * create builds the factory from a provider, and proxyProvideHttpCache calls the module with an
 * Application already in hand.
 */
package com.dalnebex.core.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CoreModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final CoreModule module;

  private final Provider<Application> applicationProvider;

  public CoreModule_ProvideHttpCacheFactory(
      CoreModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // A null from the module throws a NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(
        module.provideHttpCache(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModule_ProvideHttpCacheFactory create(
      CoreModule module, Provider<Application> applicationProvider) {
    return new CoreModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  public static Cache proxyProvideHttpCache(CoreModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideHttpCache(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
