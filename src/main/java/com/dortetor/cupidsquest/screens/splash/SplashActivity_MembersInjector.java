/*
 * Fills the preferenceManager field of a SplashActivity from a PreferenceManager provider.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectPreferenceManager, which assigns the field directly, so that field cannot be private.
 */
package com.dortetor.cupidsquest.screens.splash;

import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SplashActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SplashActivity_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // get() runs once per injection, so whether activities share one PreferenceManager depends on
    // how the provider is bound.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(SplashActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
