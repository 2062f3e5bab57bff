/*
 * Dagger Factory that hands out the Moshi built by CoreModule.provideMoshi, rejecting a null
 * result with a NullPointerException carrying the given message.
 */
package com.dalnebex.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final CoreModule module;

  public CoreModule_ProvideMoshiFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return Preconditions.checkNotNull(
        module.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModule_ProvideMoshiFactory create(CoreModule module) {
    return new CoreModule_ProvideMoshiFactory(module);
  }

  /**
   * Static path for callers holding a CoreModule directly; it applies the same null check without
   * creating a factory.
   */
  public static Moshi proxyProvideMoshi(CoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
