/*
 * Dagger members injector for LikesUserFragment that holds three providers and fills three fields
 * when injectMembers runs. The two inherited fields come first: the dispatching Android injector
 * from the Dagger fragment base, then the view model factory from AbsBaseFragment. Its own
 * preferences field is set last. Each value is fetched from its provider at the moment of
 * injection, not when the injector is built.
 */
package com.dalnebex.modules.follower_likes;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LikesUserFragment_MembersInjector implements MembersInjector<LikesUserFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public LikesUserFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LikesUserFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new LikesUserFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LikesUserFragment instance) {
    // The base-class injectors are reused for inherited fields, so this class only writes the
    // preferences field itself.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the field directly, so preferences must be visible from this package. Being static, it
   * can set the field without building an injector.
   */
  public static void injectPreferences(LikesUserFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
