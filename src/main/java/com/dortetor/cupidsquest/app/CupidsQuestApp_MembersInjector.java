/*
 * Fills CupidsQuestApp's preferenceManager field from a Provider. injectMembers calls get once for
 * each injection and hands the result to the static injectPreferenceManager, which can also be
 * called directly with an instance already at hand. create is a static factory that matches the
 * constructor.
 */
package com.dortetor.cupidsquest.app;

import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CupidsQuestApp_MembersInjector implements MembersInjector<CupidsQuestApp> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public CupidsQuestApp_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<CupidsQuestApp> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new CupidsQuestApp_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(CupidsQuestApp instance) {
    // The Provider is read at injection time, not at construction, so the PreferenceManager is
    // obtained only when the application is injected.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(CupidsQuestApp instance,
      PreferenceManager preferenceManager) {
    // Assigns the field directly, so preferenceManager must stay non-private.
    instance.preferenceManager = preferenceManager;
  }
}
