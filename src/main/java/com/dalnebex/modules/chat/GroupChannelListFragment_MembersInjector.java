/*
 * Fills the injected fields of a GroupChannelListFragment from three providers. injectMembers sets
 * the Android injector through the DaggerFragment helper, then the view-model factory through the
 * AbsBaseFragment helper, then the fragment's own preferences field. Each provider's get() is
 * called once per injection, so the instances received follow whatever scope each provider has.
 */
package com.dalnebex.modules.chat;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GroupChannelListFragment_MembersInjector implements MembersInjector<GroupChannelListFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call fetches its instances at that
   * time.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public GroupChannelListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GroupChannelListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new GroupChannelListFragment_MembersInjector(
        androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(GroupChannelListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly, so preferences must be visible from this package; a null argument
   * is stored as given.
   */
  public static void injectPreferences(GroupChannelListFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
