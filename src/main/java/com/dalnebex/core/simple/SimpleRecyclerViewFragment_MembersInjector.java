/*
 * Injects a SimpleRecyclerViewFragment by setting its DispatchingAndroidInjector and its
 * ViewModelFactory through the DaggerFragment and AbsBaseFragment member injectors. Its type
 * bounds match SimpleDataFragment's, with VM extending SimpleDataModel<T>, and the injection steps
 * are identical.
 */
package com.dalnebex.core.simple;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SimpleRecyclerViewFragment_MembersInjector<T, VM extends SimpleDataModel<T>>
    implements MembersInjector<SimpleRecyclerViewFragment<T, VM>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  public SimpleRecyclerViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
  }

  /**
   * Returns a new injector on each call; nothing is cached between calls.
   */
  public static <T, VM extends SimpleDataModel<T>>
      MembersInjector<SimpleRecyclerViewFragment<T, VM>> create(
          Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
          Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    return new SimpleRecyclerViewFragment_MembersInjector<T, VM>(
        androidInjectorProvider, vIEW_MODEL_FACTORYProvider);
  }

  @Override
  public void injectMembers(SimpleRecyclerViewFragment<T, VM> instance) {
    // Each provider is read once per injected instance, android injector first and
    // ViewModelFactory second; a failure in the first leaves VIEW_MODEL_FACTORY unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
  }
}
