/*
 * Registers the PeopleFragment subcomponent and places its factory in the map of injector
 * factories, keyed by PeopleFragment's class.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.search.people.PeopleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindSearchPeople.PeopleFragmentSubcomponent.class)
public abstract class HomeModule_BindSearchPeople {
  private HomeModule_BindSearchPeople() {}

  /**
   * Binds needs an abstract method whose parameter type is assignable to its return type. Here the
   * subcomponent factory is an AndroidInjector.Factory, so that holds.
   */
  @Binds
  @IntoMap
  @ClassKey(PeopleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PeopleFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PeopleFragmentSubcomponent extends AndroidInjector<PeopleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PeopleFragment> {}
  }
}
