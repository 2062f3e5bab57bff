/*
 * Fills the injectable fields of a BragDetailFragment from three providers held since
 * construction. Each injectMembers call asks every provider for a fresh value and assigns them in
 * a fixed order. The Android injector is set through the DaggerFragment injector and the view
 * model factory through the AbsBaseFragment injector. The fragment's own SharedPreferences field
 * is set last.
 */
package com.dalnebex.modules.brag;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BragDetailFragment_MembersInjector implements MembersInjector<BragDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public BragDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BragDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new BragDetailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(BragDetailFragment instance) {
    // Inherited members are filled before the fragment's own field, following the class hierarchy
    // from the top down.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static so a caller holding a SharedPreferences can set the field without a provider; it writes
   * the field directly, so the field must be visible from this package.
   */
  public static void injectPreferences(BragDetailFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
