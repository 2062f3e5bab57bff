/*
 * Sets the DispatchingAndroidInjector and the ViewModelFactory on a SimpleFragment by delegating
 * to the DaggerFragment and AbsBaseFragment member injectors, the same two steps the
 * SimpleDataFragment injector performs. VM only needs to extend AbsBaseViewModel here, not
 * SimpleDataModel.
 */
package com.dalnebex.core.simple;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.AbsBaseViewModel;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SimpleFragment_MembersInjector<VM extends AbsBaseViewModel>
    implements MembersInjector<SimpleFragment<VM>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  public SimpleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
  }

  /**
   * Type-inferring entry point; it returns the injector as a plain MembersInjector, hiding this
   * class.
   */
  public static <VM extends AbsBaseViewModel> MembersInjector<SimpleFragment<VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    return new SimpleFragment_MembersInjector<VM>(androidInjectorProvider, vIEW_MODEL_FACTORYProvider);
  }

  @Override
  public void injectMembers(SimpleFragment<VM> instance) {
    // The order matches the sibling injectors, android injector first and then VIEW_MODEL_FACTORY;
    // both values are fetched from the providers at injection time.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
  }
}
