/*
 * Dagger members injector for ViewedBragListFragment that fills the two fields inherited from its
 * base classes. These are the dispatching Android injector, through the Dagger fragment injector,
 * and the view model factory, through AbsBaseFragment's injector. No field of the fragment itself
 * is written here. Provider values are fetched when injectMembers is called, not at construction.
 */
package com.dalnebex.modules.follower_likes;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ViewedBragListFragment_MembersInjector implements MembersInjector<ViewedBragListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  public ViewedBragListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
  }

  public static MembersInjector<ViewedBragListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    return new ViewedBragListFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider);
  }

  @Override
  public void injectMembers(ViewedBragListFragment instance) {
    // Order follows the class hierarchy: the Dagger fragment base first, then AbsBaseFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
  }
}
