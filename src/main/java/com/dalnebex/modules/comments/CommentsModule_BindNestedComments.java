/*
 * Adds an entry for NestedCommentsFragment to Dagger's class-keyed map of injector factories. When
 * the fragment asks to be injected, a DispatchingAndroidInjector looks up its class and builds
 * this subcomponent.
 */
package com.dalnebex.modules.comments;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {CommentsModule_BindNestedComments.NestedCommentsFragmentSubcomponent.class})
public abstract class CommentsModule_BindNestedComments {
    private CommentsModule_BindNestedComments() {}

    // The entry is stored under the NestedCommentsFragment class key. If one component held a
    // second binding for the same key, Dagger would report a duplicate map key.
    @Binds
    @IntoMap
    @ClassKey(NestedCommentsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NestedCommentsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface NestedCommentsFragmentSubcomponent extends AndroidInjector<NestedCommentsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NestedCommentsFragment> {}
    }
}
