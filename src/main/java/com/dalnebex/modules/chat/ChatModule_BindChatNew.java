/*
 * Registers StartChatFragment with Dagger's Android injection. Its subcomponent factory is added
 * to the class-keyed injector map, so a dispatching injector can find that factory from the
 * fragment's class.
 */
package com.dalnebex.modules.chat;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatModule_BindChatNew.StartChatFragmentSubcomponent.class)
public abstract class ChatModule_BindChatNew {
  private ChatModule_BindChatNew() {}

  /**
   * Dagger implements this binding, so no body is written.
   */
  @Binds
  @IntoMap
  @ClassKey(StartChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StartChatFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StartChatFragmentSubcomponent extends AndroidInjector<StartChatFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartChatFragment> {}
  }
}
