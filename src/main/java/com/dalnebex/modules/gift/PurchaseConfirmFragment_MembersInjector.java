/*
 * Fills the three injected dependencies of a PurchaseConfirmFragment. The Android injector and
 * ViewModelFactory go to superclass fields through the superclass injectors' helpers, while the
 * SharedPreferences goes straight into the fragment's own preferences field. create keeps the
 * providers, and every injectMembers call draws one value from each, in the order the fields are
 * declared.
 */
package com.dalnebex.modules.gift;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PurchaseConfirmFragment_MembersInjector implements MembersInjector<PurchaseConfirmFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  /**
   * Source of the SharedPreferences written into the fragment's preferences field on each
   * injection.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PurchaseConfirmFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PurchaseConfirmFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new PurchaseConfirmFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PurchaseConfirmFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
        instance, vIEW_MODEL_FACTORYProvider.get());
    // Set last, after the inherited fields. The helper below does a plain assignment, so the field
    // has to be non-private and visible in this package.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(PurchaseConfirmFragment instance, SharedPreferences preferences){
    instance.preferences = preferences;
  }
}
