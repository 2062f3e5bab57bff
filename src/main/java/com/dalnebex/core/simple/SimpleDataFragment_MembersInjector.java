/*
 * Fills the two injected members of a SimpleDataFragment: the DispatchingAndroidInjector through
 * DaggerFragment_MembersInjector and the ViewModelFactory through AbsBaseFragment_MembersInjector.
 * Both are set by those superclass injectors, so T and VM play no part beyond typing the instance.
 */
package com.dalnebex.core.simple;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SimpleDataFragment_MembersInjector<T, VM extends SimpleDataModel<T>>
    implements MembersInjector<SimpleDataFragment<T, VM>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Source of the ViewModelFactory handed to
   * AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY.
   */
  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  public SimpleDataFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
  }

  public static <T, VM extends SimpleDataModel<T>> MembersInjector<SimpleDataFragment<T, VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    return new SimpleDataFragment_MembersInjector<T, VM>(
        androidInjectorProvider, vIEW_MODEL_FACTORYProvider);
  }

  @Override
  public void injectMembers(SimpleDataFragment<T, VM> instance) {
    // The android injector is set before VIEW_MODEL_FACTORY. Each provider is queried per call, so
    // every injected fragment gets whatever the providers return at that moment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
  }
}
