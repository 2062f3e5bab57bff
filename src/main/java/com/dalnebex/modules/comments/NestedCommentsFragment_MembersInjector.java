/*
 * Fills a NestedCommentsFragment's injectable fields from three providers. injectMembers takes one
 * value from each provider per call, in order. It sets the Android injector through the
 * DaggerFragment helper and the view-model factory through the base fragment helper, then assigns
 * the preferences itself. Unlike the comments fragment injector, it sets no feed view model.
 */
package com.dalnebex.modules.comments;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NestedCommentsFragment_MembersInjector implements MembersInjector<NestedCommentsFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    public NestedCommentsFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
            Provider<SharedPreferences> preferencesProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<NestedCommentsFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
            Provider<SharedPreferences> preferencesProvider) {
        return new NestedCommentsFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(NestedCommentsFragment instance) {
        // Base-class fields are filled first, so by the time the fragment's own field is set,
        // everything its superclasses declare is already in place.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
        injectPreferences(instance, preferencesProvider.get());
    }

    /**
     * Public and static so a component can call it on its own. It overwrites the package-visible
     * preferences field with whatever it is given, null included.
     */
    public static void injectPreferences(NestedCommentsFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
