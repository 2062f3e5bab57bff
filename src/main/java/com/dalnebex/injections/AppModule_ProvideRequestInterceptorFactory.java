/*
 * Supplies a Retrofit RequestInterceptor built by AppModule.provideRequestInterceptor from a
 * version string. A null interceptor throws NullPointerException with the message below.
 */
package com.dalnebex.injections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class AppModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final AppModule module;

  private final Provider<String> appVersionProvider;

  public AppModule_ProvideRequestInterceptorFactory(
      AppModule module, Provider<String> appVersionProvider) {
    this.module = module;
    this.appVersionProvider = appVersionProvider;
  }

  /**
   * The string comes from appVersionProvider at each get, so the interceptor receives whichever
   * String binding the graph wires into this factory. A new call to the module is made every time.
   */
  @Override
  public RequestInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideRequestInterceptor(appVersionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRequestInterceptorFactory create(
      AppModule module, Provider<String> appVersionProvider) {
    return new AppModule_ProvideRequestInterceptorFactory(module, appVersionProvider);
  }

  /**
   * Same call and null check with the version passed in directly.
   */
  public static RequestInterceptor proxyProvideRequestInterceptor(
      AppModule instance, String appVersion) {
    return Preconditions.checkNotNull(
        instance.provideRequestInterceptor(appVersion),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
