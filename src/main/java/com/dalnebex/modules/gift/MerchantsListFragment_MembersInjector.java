/*
 * Injects a MerchantsListFragment with the dispatching Android injector, set through
 * DaggerFragment_MembersInjector, and a Moshi instance, assigned directly to the fragment's moshi
 * field. Both values come from providers read on each injectMembers call.
 */
package com.dalnebex.modules.gift;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MerchantsListFragment_MembersInjector implements MembersInjector<MerchantsListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Moshi> moshiProvider;

  public MerchantsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Moshi> moshiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.moshiProvider = moshiProvider;
  }

  public static MembersInjector<MerchantsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Moshi> moshiProvider) {
    return new MerchantsListFragment_MembersInjector(androidInjectorProvider, moshiProvider);
  }

  @Override
  public void injectMembers(MerchantsListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The Moshi value is stored as received, with no null check, after the Android injector field
    // has been set.
    injectMoshi(instance, moshiProvider.get());
  }

  /**
   * Can be called on its own to replace only the moshi field.
   */
  public static void injectMoshi(MerchantsListFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
