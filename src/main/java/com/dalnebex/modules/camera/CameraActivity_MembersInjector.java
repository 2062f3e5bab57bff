/*
 * Injects a CameraActivity: injectMembers takes one SharedPreferences from the stored provider and
 * assigns it to the activity's preferences field. No superclass injector is called here.
 */
package com.dalnebex.modules.camera;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CameraActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CameraActivity> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new CameraActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    // The provider is queried on each injection, so every activity instance receives the value the
    // provider returns at that time.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(CameraActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
