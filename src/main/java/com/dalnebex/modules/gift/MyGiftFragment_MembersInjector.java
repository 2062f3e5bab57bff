/*
 * Fills the injected fields of a MyGiftFragment from two providers, one for a
 * DispatchingAndroidInjector and one for a ViewModelFactory. create only stores the providers.
 * Each injectMembers call then pulls a value from both and hands it to the superclass injectors'
 * static helpers, Android injector first.
 */
package com.dalnebex.modules.gift;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MyGiftFragment_MembersInjector implements MembersInjector<MyGiftFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  public MyGiftFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
  }

  public static MembersInjector<MyGiftFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    return new MyGiftFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider);
  }

  @Override
  public void injectMembers(MyGiftFragment instance) {
    // Both targets are superclass fields, so this class writes nothing itself and only delegates
    // to the matching superclass helpers.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
        instance, vIEW_MODEL_FACTORYProvider.get());
  }
}
