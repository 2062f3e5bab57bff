/*
 * Fills the injectable fields of an already created HistoryGiftsFragment: the dispatching Android
 * injector, the view-model factory and SharedPreferences. It keeps one Provider per dependency and
 * draws a value from each when injectMembers runs. The first two fields are set through the
 * DaggerFragment and AbsBaseFragment injectors, and the last one directly here.
 */
package com.dalnebex.modules.gift;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HistoryGiftsFragment_MembersInjector implements MembersInjector<HistoryGiftsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public HistoryGiftsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<HistoryGiftsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new HistoryGiftsFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(HistoryGiftsFragment instance) {
    // Sets the androidInjector and VIEW_MODEL_FACTORY fields, handled by other classes' injectors,
    // before this fragment's own preferences field. Whether each get() yields a new or shared
    // object depends on the provider.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static and public, so this one field can be set without building the whole injector. It
   * assigns directly, which requires preferences to be visible within the package and not private.
   */
  public static void injectPreferences(HistoryGiftsFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
