/*
 * Dagger Factory for Retrofit. get() resolves a base URL, an OkHttpClient and a Moshi, the last
 * two being the types the sibling CoreModule factories produce. It passes them to
 * CoreModule.provideRetrofit and throws a NullPointerException when that returns null.
 */
package com.dalnebex.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CoreModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final CoreModule module;

  /**
   * A plain String provider; which String arrives here is decided by whatever supplies this
   * provider, not by this class.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public CoreModule_ProvideRetrofitFactory(
      CoreModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() pulls fresh values from all three providers, so a Retrofit is only as shared as
    // those providers and the module make it.
    return Preconditions.checkNotNull(
        module.provideRetrofit(baseUrlProvider.get(), okHttpClientProvider.get(), moshiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModule_ProvideRetrofitFactory create(
      CoreModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    return new CoreModule_ProvideRetrofitFactory(
        module, baseUrlProvider, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      CoreModule instance, String baseUrl, OkHttpClient okHttpClient, Moshi moshi) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(baseUrl, okHttpClient, moshi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
