/*
 * Holds one Provider per dependency. injectMembers takes a value from each and writes it straight
 * into the fragment: first DaggerFragment's android injector, then AbsBaseFragment's view model
 * factory, then this class's preferences and interceptor, so base-class fields are set before the
 * subclass's own. Each static inject method sets a single field and needs no instance of this
 * injector. They can assign the fields directly because Kotlin lateinit properties expose their
 * backing fields with the setter's visibility.
 */
package com.dalnebex.modules.notification;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class NotificationsFragment_MembersInjector
    implements MembersInjector<NotificationsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RequestInterceptor> userAgentInterceptorProvider;

  public NotificationsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RequestInterceptor> userAgentInterceptorProvider) {
    // create only wraps the constructor; no provider is read until injectMembers runs.
    return new NotificationsFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider, userAgentInterceptorProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
    // get() is called on every injection, so each fragment receives whatever its provider yields
    // at that moment.
    injectPreferences(instance, preferencesProvider.get());
    injectUserAgentInterceptor(instance, userAgentInterceptorProvider.get());
  }

  public static void injectPreferences(NotificationsFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUserAgentInterceptor(NotificationsFragment instance,
      RequestInterceptor userAgentInterceptor) {
    instance.userAgentInterceptor = userAgentInterceptor;
  }
}
