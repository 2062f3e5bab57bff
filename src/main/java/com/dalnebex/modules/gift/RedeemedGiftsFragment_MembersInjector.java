/*
 * Injects a RedeemedGiftsFragment from three providers. The Android injector and the
 * ViewModelFactory are passed to the superclass injectors' static helpers, and SharedPreferences
 * lands in the fragment's preferences field. Dagger builds the injector with create, which keeps
 * the providers, and injectMembers then resolves each one per call in a fixed order.
 */
package com.dalnebex.modules.gift;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RedeemedGiftsFragment_MembersInjector implements MembersInjector<RedeemedGiftsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  /**
   * Its value ends up in RedeemedGiftsFragment.preferences, the only field this class writes
   * itself.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public RedeemedGiftsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RedeemedGiftsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new RedeemedGiftsFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(RedeemedGiftsFragment instance) {
    // The inherited fields are filled before the fragment's own, so the superclass fields are in
    // place by the time preferences is set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
        instance, vIEW_MODEL_FACTORYProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Plain assignment with no checks, so a null from the provider is stored as is.
   */
  public static void injectPreferences(RedeemedGiftsFragment instance, SharedPreferences preferences){
    instance.preferences = preferences;
  }
}
