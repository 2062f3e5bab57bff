/*
 * Supplies the base URL string by calling AppModule.provideBaseUrl on every get. A null result
 * becomes a NullPointerException with the message below instead of an empty binding.
 */
package com.dalnebex.injections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBaseUrlFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideBaseUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideBaseUrlFactory create(AppModule module) {
    return new AppModule_ProvideBaseUrlFactory(module);
  }

  /**
   * Same call and check for a caller that holds the module itself.
   */
  public static String proxyProvideBaseUrl(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
