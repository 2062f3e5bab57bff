/*
 * Registers a factory for a CommentsFragment subcomponent in Dagger's class-keyed injector map. A
 * DispatchingAndroidInjector then finds that factory by the fragment's class and uses it to inject
 * the fragment.
 */
package com.dalnebex.modules.comments;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {CommentsModule_BindComments.CommentsFragmentSubcomponent.class})
public abstract class CommentsModule_BindComments {
  // A private constructor means the abstract module is only read for its annotations and is never
  // instantiated.
  private CommentsModule_BindComments() {}

  @Binds
  @IntoMap
  @ClassKey(CommentsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommentsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CommentsFragmentSubcomponent extends AndroidInjector<CommentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentsFragment> {}
  }
}
