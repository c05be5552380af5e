/*
 * Fills the preferenceManager field of an EnableLoveMeterActivity from a PreferenceManager
 * provider. injectMembers pulls one value from the provider and hands it to the static
 * injectPreferenceManager, which does the assignment and can also be called alone with an already
 * built manager.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter;

import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EnableLoveMeterActivity_MembersInjector implements MembersInjector<EnableLoveMeterActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public EnableLoveMeterActivity_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<EnableLoveMeterActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new EnableLoveMeterActivity_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(EnableLoveMeterActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(EnableLoveMeterActivity instance,
      PreferenceManager preferenceManager) {
    // Writes the field directly, so the field must be reachable from this package; any value
    // already there is overwritten.
    instance.preferenceManager = preferenceManager;
  }
}
