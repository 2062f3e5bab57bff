/*
 * Sets the injectable fields of a CommentsFragment from four providers passed in through the
 * constructor or the static create method. Each injectMembers call takes one value from each
 * provider and writes them in a fixed order. The Android injector and the view-model factory go
 * through the injectors of the fragment's parent classes. The preferences and the feed view model
 * are assigned directly by this class's static helpers.
 */
package com.dalnebex.modules.comments;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;
import com.dalnebex.modules.dashboard.FeedViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  /**
   * Supplies the DispatchingAndroidInjector stored in the DaggerFragment base, which lets this
   * fragment's own children be injected later.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FeedViewModel> newsFeedViewModelProvider;

  public CommentsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<FeedViewModel> newsFeedViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
    this.newsFeedViewModelProvider = newsFeedViewModelProvider;
  }

  public static MembersInjector<CommentsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<FeedViewModel> newsFeedViewModelProvider) {
    return new CommentsFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider, newsFeedViewModelProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // Parent-class fields are filled before the fragment's own fields, following the class
    // hierarchy from the top down. Each get() may return a shared or a fresh object, depending on
    // how the provider was bound in the component.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectNewsFeedViewModel(instance, newsFeedViewModelProvider.get());
  }

  /**
   * Static so a component can set this one field without building an injector. It writes straight
   * into a package-visible field with no null check, overwriting any earlier value.
   */
  public static void injectPreferences(CommentsFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The feed view model set here comes from its own provider, separate from anything the
   * view-model factory creates.
   */
  public static void injectNewsFeedViewModel(CommentsFragment instance,
      FeedViewModel newsFeedViewModel) {
    instance.newsFeedViewModel = newsFeedViewModel;
  }
}
