/*
 * Dagger members injector for UserListFragment. It sets two inherited fields: the dispatching
 * Android injector declared on the Dagger fragment base, and the view model factory declared on
 * AbsBaseFragment. injectMembers only delegates to those base-class injectors and writes no field
 * itself. Values are taken from the providers each time injectMembers runs.
 */
package com.dalnebex.modules.follower_likes;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  public UserListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
  }

  public static MembersInjector<UserListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    return new UserListFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider);
  }

  @Override
  public void injectMembers(UserListFragment instance) {
    // The Android injector is assigned before the view model factory. Both providers are read anew
    // on every injection.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
  }
}
