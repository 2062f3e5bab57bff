/*
 * Fills a RequestVipFragment with only the two members its base classes declare: the Android
 * injector and the view model factory. Both providers are held from construction and read once for
 * each injectMembers call.
 */
package com.dalnebex.modules.profile;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RequestVipFragment_MembersInjector
    implements MembersInjector<RequestVipFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RequestVipFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Builds a new injector on each call. Nothing is shared or cached between the injectors it
   * returns.
   */
  public static MembersInjector<RequestVipFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RequestVipFragment_MembersInjector(
        androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The fragment declares no injectable fields of its own, so delegating to the two base injectors
   * fills every injected member. The Dagger base comes first.
   */
  @Override
  public void injectMembers(RequestVipFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());

    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
        instance, viewModelFactoryProvider.get());
  }
}
