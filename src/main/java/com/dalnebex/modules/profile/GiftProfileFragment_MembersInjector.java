/*
 * Fills the injectable fields of a GiftProfileFragment from four Dagger providers. The providers
 * are held from construction, and each injectMembers call reads every provider once and writes the
 * results into the fragment. The Android injector and the view model factory go through the base
 * fragment injectors. Preferences and the user agent interceptor are then assigned by the static
 * helpers in this class.
 */
package com.dalnebex.modules.profile;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class GiftProfileFragment_MembersInjector implements MembersInjector<GiftProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RequestInterceptor> userAgentInterceptorProvider;

  public GiftProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  /**
   * Returns a new injector on every call and caches nothing, so two calls give two separate
   * injectors over the same providers.
   */
  public static MembersInjector<GiftProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    return new GiftProfileFragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        preferencesProvider,
        userAgentInterceptorProvider);
  }

  /**
   * Members declared higher in the class hierarchy are set before the fragment's own fields, which
   * is the order Dagger uses. Injecting the same fragment again calls get() on every provider
   * again.
   */
  @Override
  public void injectMembers(GiftProfileFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());

    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
        instance, viewModelFactoryProvider.get());

    injectPreferences(instance, preferencesProvider.get());

    injectUserAgentInterceptor(instance, userAgentInterceptorProvider.get());
  }

  /**
   * Assigns the field directly, so preferences must be visible to this package. A null instance
   * throws NullPointerException, and a null value is stored as it is.
   */
  public static void injectPreferences(
      GiftProfileFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Works the same way as injectPreferences, with the same null behaviour, and it can be called
   * without a provider when a test needs a specific interceptor.
   */
  public static void injectUserAgentInterceptor(
      GiftProfileFragment instance, RequestInterceptor userAgentInterceptor) {
    instance.userAgentInterceptor = userAgentInterceptor;
  }
}
