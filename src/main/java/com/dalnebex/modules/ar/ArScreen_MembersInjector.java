/*
 * Performs Dagger field injection for ArScreen. It holds one provider per dependency, and
 * injectMembers takes a value from each provider and writes it into the matching field of the
 * given instance. The Android injector is set first through DaggerActivity_MembersInjector. The
 * gift repository, Moshi, shared preferences and user-agent request interceptor follow. Each
 * static inject method assigns a single field, so callers can use one on its own to set just that
 * dependency.
 */
package com.dalnebex.modules.ar;

import android.content.SharedPreferences;

import com.dalnebex.models.repositories.GiftRepository;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class ArScreen_MembersInjector implements MembersInjector<ArScreen> {
    /**
     * Providers are kept instead of values, so no dependency is obtained until injectMembers runs.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<GiftRepository> repoProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<RequestInterceptor> userAgentInterceptorProvider;

    public ArScreen_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                    Provider<GiftRepository> repoProvider,
                                    Provider<Moshi> moshiProvider,
                                    Provider<SharedPreferences> preferencesProvider,
                                    Provider<RequestInterceptor> userAgentInterceptorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.repoProvider = repoProvider;
        this.moshiProvider = moshiProvider;
        this.preferencesProvider = preferencesProvider;
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    }

    /**
     * Static factory that is equivalent to the constructor and takes the same five providers in
     * the same order.
     */
    public static MembersInjector<ArScreen> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                   Provider<GiftRepository> repoProvider,
                                                   Provider<Moshi> moshiProvider,
                                                   Provider<SharedPreferences> preferencesProvider,
                                                   Provider<RequestInterceptor> userAgentInterceptorProvider) {
        return new ArScreen_MembersInjector(androidInjectorProvider, repoProvider, moshiProvider, preferencesProvider, userAgentInterceptorProvider);
    }

    @Override
    public void injectMembers(ArScreen instance) {
        // Each get() runs at injection time, so an unscoped provider may hand back a new object
        // for every ArScreen injected.
        DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectRepo(instance, repoProvider.get());
        injectMoshi(instance, moshiProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectUserAgentInterceptor(instance, userAgentInterceptorProvider.get());
    }

    /**
     * Assigns the field directly with no null check, so ArScreen's repo field must be accessible
     * from this package.
     */
    public static void injectRepo(ArScreen instance, GiftRepository repo) {
        instance.repo = repo;
    }

    public static  void injectMoshi(ArScreen instance, Moshi moshi) {
        instance.moshi = moshi;
    }

    public static void injectPreferences(ArScreen instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectUserAgentInterceptor(ArScreen instance, RequestInterceptor userAgentInterceptor) {
        instance.userAgentInterceptor = userAgentInterceptor;
    }
}
