/*
 * Supplies the app version string by calling AppModule.provideAppVersion on every get. A null
 * result becomes a NullPointerException with the message below, so a null version never reaches a
 * consumer.
 */
package com.dalnebex.injections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppVersionFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideAppVersionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideAppVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAppVersionFactory create(AppModule module) {
    return new AppModule_ProvideAppVersionFactory(module);
  }

  /**
   * Same null check, called on a module instance directly instead of through a provider.
   */
  public static String proxyProvideAppVersion(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
