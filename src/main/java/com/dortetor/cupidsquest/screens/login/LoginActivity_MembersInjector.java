/*
 * Assigns a PreferenceManager taken from a provider to the preferenceManager field of a
 * LoginActivity. injectMembers reads the provider once per call and delegates to the static
 * injectPreferenceManager, which can also be used directly when a manager is already at hand.
 */
package com.dortetor.cupidsquest.screens.login;

import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public LoginActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new LoginActivity_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(LoginActivity instance,
      PreferenceManager preferenceManager) {
    // Plain field write: the field must be visible within this package, and a second injection
    // replaces the earlier value.
    instance.preferenceManager = preferenceManager;
  }
}
