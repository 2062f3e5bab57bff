/*
 * Fills the injectable fields of a DashboardFragment from four Dagger providers. A component
 * builds the injector with create and then calls injectMembers on each fragment instance. Each
 * call pulls a value from every provider, so the binding's scope, not this class, decides whether
 * instances are shared between fragments. Fields inherited from the Dagger fragment base and from
 * AbsBaseFragment are set first through their own injectors, and the fragment's own preferences
 * and userAgentInterceptor fields are set last.
 */
package com.dalnebex.modules.dashboard;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RequestInterceptor> userAgentInterceptorProvider;

  public DashboardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    return new DashboardFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider, userAgentInterceptorProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
    // Providers are queried on every injection, so injecting the same fragment twice overwrites
    // these fields with whatever the providers return at that moment.
    injectPreferences(instance, preferencesProvider.get());
    injectUserAgentInterceptor(instance, userAgentInterceptorProvider.get());
  }

  public static void injectPreferences(DashboardFragment instance,
      SharedPreferences preferences) {
    // The direct assignment only compiles while the fragment's preferences field is visible from
    // this package, so that field cannot be made private.
    instance.preferences = preferences;
  }

  public static void injectUserAgentInterceptor(DashboardFragment instance,
      RequestInterceptor userAgentInterceptor) {
    // The same visibility rule applies to userAgentInterceptor; the static method also lets
    // callers set the field without going through a provider.
    instance.userAgentInterceptor = userAgentInterceptor;
  }
}
