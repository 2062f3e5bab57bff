/*
 * Supplies a SelectCreditCardListFragment with its Android injector, ViewModelFactory and
 * SharedPreferences. The constructor and create only capture the three providers, and nothing is
 * resolved until injectMembers runs. That call takes one value from each provider, passes the
 * first two to the superclass injectors and assigns the third to the fragment's preferences field.
 */
package com.dalnebex.modules.gift;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SelectCreditCardListFragment_MembersInjector implements MembersInjector<SelectCreditCardListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  /**
   * Resolved once per injectMembers call, never at construction.
   */
  private final Provider<SharedPreferences> preferencesProvider;



  public SelectCreditCardListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SelectCreditCardListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new SelectCreditCardListFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SelectCreditCardListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
        instance, vIEW_MODEL_FACTORYProvider.get());
    // Assigned last through the static helper below, which requires preferences to be a
    // non-private field reachable from this package.
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Can be called directly to swap the preferences instance on an existing fragment.
   */
  public static void injectPreferences(SelectCreditCardListFragment instance, SharedPreferences preferences){
    instance.preferences = preferences;
  }
}
