/*
 * Injects a StartChatFragment from three providers: the Android injector via the DaggerFragment
 * helper, the view-model factory via the AbsBaseFragment helper, and the preferences field
 * directly. create and the constructor only store the providers; instances are obtained when
 * injectMembers runs, with one get() per provider per call.
 */
package com.dalnebex.modules.chat;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StartChatFragment_MembersInjector implements MembersInjector<StartChatFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public StartChatFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<StartChatFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new StartChatFragment_MembersInjector(
        androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider);
  }

  /**
   * If a provider's get() throws, the fields set before it stay set and the later ones stay unset,
   * because the assignments happen one at a time.
   */
  @Override
  public void injectMembers(StartChatFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns preferences without checks, so a null value leaves the field null; it can also be
   * called alone to set just this field.
   */
  public static void injectPreferences(StartChatFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
