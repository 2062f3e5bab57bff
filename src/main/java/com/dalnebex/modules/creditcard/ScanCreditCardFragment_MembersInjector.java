/*
 * Wires a ScanCreditCardFragment's three injected fields from providers supplied at construction.
 * injectMembers reads each provider once per call. It hands the Android injector and view-model
 * factory to the base-class injectors, then assigns preferences directly. Calling it again
 * replaces all three fields with newly provided values.
 */
package com.dalnebex.modules.creditcard;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ScanCreditCardFragment_MembersInjector implements MembersInjector<ScanCreditCardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ScanCreditCardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ScanCreditCardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ScanCreditCardFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ScanCreditCardFragment instance) {
    // Ordering follows the inheritance chain from the top down, so the DaggerFragment field is set
    // first and the fragment's own field last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * A standalone static setter for the preferences field. It does no null check and overwrites any
   * existing value.
   */
  public static void injectPreferences(ScanCreditCardFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
