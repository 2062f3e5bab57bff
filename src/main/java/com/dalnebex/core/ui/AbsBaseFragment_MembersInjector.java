/*
 * Keeps the two providers given to create or the constructor and reads each of them once per
 * injectMembers call, so every fragment passed in gets whatever instance its provider returns at
 * that moment. Nothing is cached or shared between fragments here.
 */
package com.dalnebex.core.ui;

import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of AbsBaseFragment: the DaggerFragment Android injector, then
 * VIEW_MODEL_FACTORY. Subclass injectors call injectVIEW_MODEL_FACTORY directly.
 */
public final class AbsBaseFragment_MembersInjector implements MembersInjector<AbsBaseFragment> {
  /**
   * Neither provider is called until injectMembers runs, so building this injector creates none of
   * the dependencies.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  public AbsBaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<AbsBaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider) {
    return new AbsBaseFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider);
  }

  /**
   * The Android injector goes in first, through DaggerFragment's own static setter, so the
   * superclass field is filled before this class's own field.
   */
  @Override
  public void injectMembers(AbsBaseFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
  }

  /**
   * Writes the field directly, so VIEW_MODEL_FACTORY must be a non-private @Inject field.
   */
  public static void injectVIEW_MODEL_FACTORY(AbsBaseFragment instance,
      ViewModelFactory VIEW_MODEL_FACTORY) {
    instance.VIEW_MODEL_FACTORY = VIEW_MODEL_FACTORY;
  }
}
