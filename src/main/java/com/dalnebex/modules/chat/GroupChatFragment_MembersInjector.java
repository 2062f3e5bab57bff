/*
 * Populates a GroupChatFragment's injected fields from five providers. The Android injector and
 * view-model factory are handed to the DaggerFragment and AbsBaseFragment helpers, while
 * preferences, Retrofit and Moshi are assigned straight into the fragment's own fields.
 * injectMembers calls each provider's get() once, in the order the providers are passed to the
 * constructor. The static inject methods each set one field and can be called on their own.
 */
package com.dalnebex.modules.chat;

import android.content.SharedPreferences;

import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GroupChatFragment_MembersInjector implements MembersInjector<GroupChatFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Stores the providers without calling them, so nothing is fetched until injectMembers runs.
   */
  public GroupChatFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider,
      Provider<Moshi> moshiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vIEW_MODEL_FACTORYProvider = vIEW_MODEL_FACTORYProvider;
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.moshiProvider = moshiProvider;
  }

  public static MembersInjector<GroupChatFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> vIEW_MODEL_FACTORYProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider,
      Provider<Moshi> moshiProvider) {
    return new GroupChatFragment_MembersInjector(androidInjectorProvider, vIEW_MODEL_FACTORYProvider, preferencesProvider, retrofitProvider, moshiProvider);
  }

  @Override
  public void injectMembers(GroupChatFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, vIEW_MODEL_FACTORYProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  public static void injectPreferences(GroupChatFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Direct field writes like this one require the retrofit and moshi fields to be visible from
   * this package; null values are stored unchanged.
   */
  public static void injectRetrofit(GroupChatFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * This is called last in injectMembers, so moshi is the final field set on the fragment.
   */
  public static void injectMoshi(GroupChatFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
