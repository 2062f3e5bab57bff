/*
 * Contributes a SearchFragment subcomponent and binds its factory into the injector-factory map
 * under the SearchFragment class key.
 */
package com.dalnebex.modules.home;

import com.dalnebex.modules.search.SearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_BindSearch.SearchFragmentSubcomponent.class)
public abstract class HomeModule_BindSearch {
  private HomeModule_BindSearch() {}

  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    /**
     * The factory takes the fragment and builds a subcomponent bound to that single instance; each
     * injection builds a new one.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
  }
}
