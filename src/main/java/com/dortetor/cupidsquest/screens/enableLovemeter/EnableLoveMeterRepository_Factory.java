/*
 * Creates EnableLoveMeterRepository instances from an ApiInterface, a PreferenceManager and an
 * InterestsDao. get reads each provider once, in that order, and passes the results to the static
 * newInstance, which calls the repository constructor. create only stores the providers, so no
 * dependency is resolved until get runs.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter;

import com.dortetor.cupidsquest.database.dao.InterestsDao;
import com.dortetor.cupidsquest.network.ApiInterface;
import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EnableLoveMeterRepository_Factory implements Factory<EnableLoveMeterRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<InterestsDao> daoProvider;

  public EnableLoveMeterRepository_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<InterestsDao> daoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public EnableLoveMeterRepository get() {
    // A new repository is built on every call; whether its three dependencies are shared between
    // repositories depends on what the providers return.
    return newInstance(apiInterfaceProvider.get(), preferenceManagerProvider.get(), daoProvider.get());
  }

  public static EnableLoveMeterRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<InterestsDao> daoProvider) {
    return new EnableLoveMeterRepository_Factory(apiInterfaceProvider, preferenceManagerProvider, daoProvider);
  }

  public static EnableLoveMeterRepository newInstance(ApiInterface apiInterface,
      PreferenceManager preferenceManager, InterestsDao dao) {
    // Argument order must match the repository constructor: api first, then preferences, then the
    // dao.
    return new EnableLoveMeterRepository(apiInterface, preferenceManager, dao);
  }
}
