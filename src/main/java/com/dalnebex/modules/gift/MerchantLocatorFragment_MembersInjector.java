/*
 * Sets four fields on a MerchantLocatorFragment: the dispatching Android injector,
 * SharedPreferences, a Retrofit and a Moshi instance. Unlike HistoryGiftsFragment_MembersInjector,
 * it sets no view-model factory. Each dependency comes from its own Provider, read once per
 * injectMembers call, and static helpers assign the three fragment-owned fields directly.
 */
package com.dalnebex.modules.gift;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MerchantLocatorFragment_MembersInjector implements MembersInjector<MerchantLocatorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Moshi> moshiProvider;

  public MerchantLocatorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider,
      Provider<Moshi> moshiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.moshiProvider = moshiProvider;
  }

  public static MembersInjector<MerchantLocatorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider,
      Provider<Moshi> moshiProvider) {
    return new MerchantLocatorFragment_MembersInjector(androidInjectorProvider, preferencesProvider, retrofitProvider, moshiProvider);
  }

  @Override
  public void injectMembers(MerchantLocatorFragment instance) {
    // The Android injector field is set first, then preferences, retrofit and moshi in that order.
    // The helpers do plain assignments with no null check, so a provider that returns null leaves
    // that field null.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  public static void injectPreferences(MerchantLocatorFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Public and static, so the retrofit field alone can be assigned without creating the whole
   * injector.
   */
  public static void injectRetrofit(MerchantLocatorFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectMoshi(MerchantLocatorFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
