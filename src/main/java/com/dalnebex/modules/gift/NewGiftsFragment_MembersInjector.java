/*
 * Fills four dependencies of a NewGiftsFragment: the Android injector and the view-model factory,
 * which belong to its superclasses, and its own preferences and userAgentInterceptor fields.
 * create just wraps the four providers, and injectMembers asks each provider once per call and
 * writes the results, superclass fields first. The two static helpers each assign a single field
 * directly, so they can also be used on their own.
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

public final class NewGiftsFragment_MembersInjector implements MembersInjector<NewGiftsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Supplies the Retrofit RequestInterceptor stored in the fragment's userAgentInterceptor field.
   */
  private final Provider<RequestInterceptor> userAgentInterceptorProvider;

  public NewGiftsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  public static MembersInjector<NewGiftsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    return new NewGiftsFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider, userAgentInterceptorProvider);
  }

  @Override
  public void injectMembers(NewGiftsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
        instance, vIEW_MODEL_FACTORYProvider.get());
    // The two fragment-level fields are set after the inherited ones. Each needs to be a
    // non-private field visible in this package, since the helpers assign it directly.
    injectPreferences(instance, preferencesProvider.get());
    injectUserAgentInterceptor(instance, userAgentInterceptorProvider.get());
  }

  public static void injectPreferences(NewGiftsFragment instance, SharedPreferences preferences){
    instance.preferences = preferences;
  }

  /**
   * There is no null check: whatever the provider returned, including null, is stored as is.
   */
  public static void injectUserAgentInterceptor(NewGiftsFragment instance, RequestInterceptor userAgentInterceptor){
    instance.userAgentInterceptor = userAgentInterceptor;
  }
}
