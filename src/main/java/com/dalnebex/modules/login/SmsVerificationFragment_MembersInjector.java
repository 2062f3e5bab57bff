/*
 * Sets a SmsVerificationFragment's three injectable fields: the inherited Android injector and
 * view-model factory, and its own preferences. The providers are stored at construction and each
 * is called once per injectMembers call. The static injectPreferences can also be called directly
 * to set that one field without the providers.
 */
package com.dalnebex.modules.login;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SmsVerificationFragment_MembersInjector
    implements MembersInjector<SmsVerificationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Supplies the SharedPreferences assigned to the fragment's preferences field on each injection.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public SmsVerificationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Same as the constructor; the providers are kept unresolved until injection.
   */
  public static MembersInjector<SmsVerificationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new SmsVerificationFragment_MembersInjector(
        androidInjectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SmsVerificationFragment instance) {
    // Fields from the base classes come first, then the fragment's own preferences.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the field directly, so SmsVerificationFragment.preferences must be visible within this
   * package; a null value is stored without a check.
   */
  public static void injectPreferences(SmsVerificationFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
