/*
 * Builds a PreferenceManager through its constructor from a SharedPreferences taken from the
 * provider. create wraps a provider, and the static newInstance lets callers pass a
 * SharedPreferences directly without a provider.
 */
package com.dortetor.cupidsquest.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceManager_Factory implements Factory<PreferenceManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferenceManager_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceManager get() {
    // Nothing is cached: each call reads the provider again and constructs a new manager.
    return newInstance(preferencesProvider.get());
  }

  public static PreferenceManager_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceManager_Factory(preferencesProvider);
  }

  public static PreferenceManager newInstance(SharedPreferences preferences) {
    return new PreferenceManager(preferences);
  }
}
