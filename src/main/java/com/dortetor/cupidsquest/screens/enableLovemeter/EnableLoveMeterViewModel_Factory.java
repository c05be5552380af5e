/*
 * Builds an EnableLoveMeterViewModel from an EnableLoveMeterRepository and a PreferenceManager.
 * get asks both providers for a value, repository first, and forwards them to the static
 * newInstance, which calls the view model constructor.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter;

import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EnableLoveMeterViewModel_Factory implements Factory<EnableLoveMeterViewModel> {
  // The view model receives a PreferenceManager directly through preferenceManagerProvider, while
  // the repository it wraps takes one of its own.
  private final Provider<EnableLoveMeterRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public EnableLoveMeterViewModel_Factory(Provider<EnableLoveMeterRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public EnableLoveMeterViewModel get() {
    // No instance is cached here, so two calls yield two distinct view models.
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static EnableLoveMeterViewModel_Factory create(
      Provider<EnableLoveMeterRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new EnableLoveMeterViewModel_Factory(repositoryProvider, preferenceManagerProvider);
  }

  public static EnableLoveMeterViewModel newInstance(EnableLoveMeterRepository repository,
      PreferenceManager preferenceManager) {
    return new EnableLoveMeterViewModel(repository, preferenceManager);
  }
}
