/*
 * Fills the injectable fields of a TagDetailFragment from three Dagger providers when a component
 * calls injectMembers. create pairs the injector with those providers. The android injector for
 * the Dagger fragment base and the view model factory from AbsBaseFragment are assigned first
 * through their own injectors, and the fragment's preferences field is assigned last. Every
 * provider is queried once per injection, so whether values are shared depends on the binding
 * scope.
 */
package com.dalnebex.modules.dashboard;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TagDetailFragment_MembersInjector implements MembersInjector<TagDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public TagDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TagDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new TagDetailFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(TagDetailFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
    // Re-injecting the same fragment overwrites preferences with a new provider result.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(TagDetailFragment instance,
      SharedPreferences preferences) {
    // Direct assignment requires the preferences field to stay visible from this package.
    instance.preferences = preferences;
  }
}
