/*
 * Fills CameraStoriesActivity's preferences field after the activity exists, because Android
 * creates activities itself and Dagger cannot pass values through their constructors.
 */
package com.dalnebex.modules.stories;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraStoriesActivity_MembersInjector
    implements MembersInjector<CameraStoriesActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CameraStoriesActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CameraStoriesActivity> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new CameraStoriesActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CameraStoriesActivity instance) {
    // Takes a value from the provider on every injection; injecting the same activity twice
    // overwrites the field.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(CameraStoriesActivity instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
