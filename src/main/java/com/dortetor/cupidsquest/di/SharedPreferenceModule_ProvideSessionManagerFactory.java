/*
 * Supplies a PreferenceManager by reading a SharedPreferences from its provider and passing it to
 * provideSessionManager on the shared SharedPreferenceModule.INSTANCE object. get fetches a
 * SharedPreferences on every call and delegates to the static provideSessionManager.
 */
package com.dortetor.cupidsquest.di;

import android.content.SharedPreferences;

import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferenceModule_ProvideSessionManagerFactory implements Factory<PreferenceManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferenceModule_ProvideSessionManagerFactory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceManager get() {
    return provideSessionManager(preferencesProvider.get());
  }

  public static SharedPreferenceModule_ProvideSessionManagerFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SharedPreferenceModule_ProvideSessionManagerFactory(preferencesProvider);
  }

  public static PreferenceManager provideSessionManager(SharedPreferences preferences) {
    // checkNotNullFromProvides throws if the module returns null, so a missing manager fails here
    // rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(SharedPreferenceModule.INSTANCE.provideSessionManager(preferences));
  }
}
