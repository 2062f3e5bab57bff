/*
 * Fills the injectable fields of a StoreLocatorFragment from four providers that the constructor
 * or create stores in fields. injectMembers asks each provider for a value once per call and hands
 * the fragment and that value to a setter. The first two values go to setters on the
 * DaggerFragment and AbsBaseFragment injectors. The last two go to this class's own static
 * setters, which write the fragment's preferences and userAgentInterceptor fields directly.
 */
package com.dalnebex.modules.gift;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

/**
 * Holds only providers, never resolved values, so one injector can serve many fragment instances.
 */
public final class StoreLocatorFragment_MembersInjector implements MembersInjector<StoreLocatorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The field name keeps the casing of the base-class member it feeds, which the AbsBaseFragment
   * injector sets as VIEW_MODEL_FACTORY.
   */
  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RequestInterceptor> userAgentInterceptorProvider;

  public StoreLocatorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  public static MembersInjector<StoreLocatorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    // Arguments are passed in the same order as the constructor parameters: android injector,
    // view-model factory, preferences, interceptor.
    return new StoreLocatorFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider, userAgentInterceptorProvider);
  }

  @Override
  public void injectMembers(StoreLocatorFragment instance) {
    // Base-class members are set first: the dagger android injector, then the view-model factory,
    // then the fragment's own fields. get() runs again on every call, so whether two fragments
    // share an instance depends on how each binding is scoped.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectUserAgentInterceptor(instance, userAgentInterceptorProvider.get());
  }

  /**
   * Static, so it can be called without an instance of this injector. It assigns the field
   * directly and does no null check.
   */
  public static void injectPreferences(StoreLocatorFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUserAgentInterceptor(StoreLocatorFragment instance,
      RequestInterceptor userAgentInterceptor) {
    instance.userAgentInterceptor = userAgentInterceptor;
  }
}
