/*
 * Supplies SharedPreferences: get() takes a Context from contextProvider and calls
 * SharedPreferenceModule.provideSharedPreferences, which opens the app's preference file. The
 * factory keeps no instance of its own; Dagger wraps it in a caching layer to hold the single
 * @Singleton instance.
 */
package com.dortetor.cupidsquest.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferenceModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferenceModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static SharedPreferenceModule_ProvideSharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new SharedPreferenceModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SharedPreferenceModule.INSTANCE.provideSharedPreferences(context));
  }
}
