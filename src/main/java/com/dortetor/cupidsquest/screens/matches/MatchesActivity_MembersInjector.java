/*
 * Fills the preferenceManager field of an already-created MatchesActivity. injectMembers asks the
 * stored provider for a PreferenceManager and passes it to injectPreferenceManager, which writes
 * the field directly.
 */
package com.dortetor.cupidsquest.screens.matches;

import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchesActivity_MembersInjector implements MembersInjector<MatchesActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public MatchesActivity_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<MatchesActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MatchesActivity_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(MatchesActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(MatchesActivity instance,
      PreferenceManager preferenceManager) {
    // This is a plain field assignment, so the field cannot be private and is overwritten on every
    // call. It stays null until injection runs.
    instance.preferenceManager = preferenceManager;
  }
}
