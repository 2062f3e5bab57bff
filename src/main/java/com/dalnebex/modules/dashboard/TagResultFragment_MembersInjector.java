/*
 * Sets the fields of a TagResultFragment from three Dagger providers once a component calls
 * injectMembers. The injector is built through create. It assigns the superclass members first,
 * the android injector and then the AbsBaseFragment view model factory, and only then the
 * fragment's own preferences field. Providers are read on every injection call, so their scoping,
 * not this class, controls whether values are reused.
 */
package com.dalnebex.modules.dashboard;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TagResultFragment_MembersInjector implements MembersInjector<TagResultFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public TagResultFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TagResultFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new TagResultFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(TagResultFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
    // A second injection of the same fragment replaces preferences with whatever the provider
    // returns then.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(TagResultFragment instance,
      SharedPreferences preferences) {
    // The field must not be private in TagResultFragment, since it is written directly from here.
    instance.preferences = preferences;
  }
}
