/*
 * Dagger members injector that fills MainActivity's PreferenceManager field. The constructor keeps
 * a Provider. injectMembers() takes one instance from it per call and hands it to
 * injectPreferenceManager. That method is public and static, so it can also be called directly
 * with an instance already in hand. Hilt_MainActivity's injection reaches MainActivity only
 * through such assignments after construction.
 */
package com.dortetor.cupidsquest.screens.main;

import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public MainActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MainActivity_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(MainActivity instance,
      PreferenceManager preferenceManager) {
    // Assigns the field directly, so preferenceManager must stay non-private in MainActivity.
    instance.preferenceManager = preferenceManager;
  }
}
