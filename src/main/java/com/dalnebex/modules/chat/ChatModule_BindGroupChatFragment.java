/*
 * Wires GroupChatFragment into Dagger's class-keyed injector map through its own subcomponent,
 * letting a dispatching Android injector inject the fragment by class.
 */
package com.dalnebex.modules.chat;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatModule_BindGroupChatFragment.GroupChatFragmentSubcomponent.class)
public abstract class ChatModule_BindGroupChatFragment {
  private ChatModule_BindGroupChatFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GroupChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupChatFragmentSubcomponent.Factory builder);

  /**
   * Each GroupChatFragment injected this way gets a fresh subcomponent created by this Factory.
   */
  @Subcomponent
  public interface GroupChatFragmentSubcomponent extends AndroidInjector<GroupChatFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupChatFragment> {}
  }
}
