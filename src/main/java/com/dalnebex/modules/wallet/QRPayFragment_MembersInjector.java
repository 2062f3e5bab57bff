/*
 * Fills the injected fields of a QRPayFragment: an Android injector, a view-model factory, shared
 * preferences and a request interceptor, each taken from a held provider. injectMembers reads one
 * value from each provider and passes it to a static setter, with superclass fields set first. The
 * static setters also work on their own, for a caller that already has a value.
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

public final class QRPayFragment_MembersInjector implements MembersInjector<QRPayFragment> {
  /**
   * The providers are kept rather than their values, so each injectMembers call asks every
   * provider again and one injector can fill many fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RequestInterceptor> userAgentInterceptorProvider;

  public QRPayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  public static MembersInjector<QRPayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    return new QRPayFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, preferencesProvider, userAgentInterceptorProvider);
  }

  @Override
  public void injectMembers(QRPayFragment instance) {
    // The two superclass setters run before this class's own fields are set, and each provider is
    // asked exactly once per call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectUserAgentInterceptor(instance, userAgentInterceptorProvider.get());
  }

  /**
   * Assigns straight to the field, so the field must be visible within this package, and a null
   * argument is stored unchanged.
   */
  public static void injectPreferences(QRPayFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUserAgentInterceptor(QRPayFragment instance,
      RequestInterceptor userAgentInterceptor) {
    instance.userAgentInterceptor = userAgentInterceptor;
  }
}
