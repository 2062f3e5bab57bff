/*
 * Adds GroupChannelListFragment to Dagger's class-keyed map of injector factories, backed by the
 * subcomponent declared below, so a dispatching Android injector can inject the fragment by
 * looking up its class.
 */
package com.dalnebex.modules.chat;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatModule_BindGroupChannelListFragment.GroupChannelListFragmentSubcomponent.class)
public abstract class ChatModule_BindGroupChannelListFragment {
  /**
   * The class is abstract and only read for its annotations, so no instance is made.
   */
  private ChatModule_BindGroupChannelListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GroupChannelListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupChannelListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GroupChannelListFragmentSubcomponent extends AndroidInjector<GroupChannelListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupChannelListFragment> {}
  }
}
