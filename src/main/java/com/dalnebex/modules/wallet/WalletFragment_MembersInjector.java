/*
 * Supplies a WalletFragment with its Android injector, view-model factory, shared preferences and
 * request interceptor, all drawn from four providers given at construction. injectMembers takes
 * one value from each provider and routes it through a setter, handling fields declared by
 * superclasses before the fragment's own. Each static setter can be called alone when the value is
 * already at hand.
 */
package com.dalnebex.modules.wallet;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  /**
   * Holding providers instead of values means every injectMembers call asks them again, so a
   * single injector can serve any number of fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RequestInterceptor> userAgentInterceptorProvider;

  public WalletFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    return new WalletFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, preferencesProvider, userAgentInterceptorProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // Superclass setters come first, then this class's two; every provider is queried once per
    // injected fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectUserAgentInterceptor(instance, userAgentInterceptorProvider.get());
  }

  public static void injectPreferences(WalletFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Plain field assignment, so the field needs package visibility and a null argument is simply
   * stored in it.
   */
  public static void injectUserAgentInterceptor(WalletFragment instance,
      RequestInterceptor userAgentInterceptor) {
    instance.userAgentInterceptor = userAgentInterceptor;
  }
}
