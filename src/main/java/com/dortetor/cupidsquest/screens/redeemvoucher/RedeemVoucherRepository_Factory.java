/*
 * Builds a RedeemVoucherRepository from three providers: the API client, preferences and the
 * interests DAO. get() asks each provider once and passes the results to newInstance, which calls
 * the repository constructor.
 */
package com.dortetor.cupidsquest.screens.redeemvoucher;

import com.dortetor.cupidsquest.database.dao.InterestsDao;
import com.dortetor.cupidsquest.network.ApiInterface;
import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemVoucherRepository_Factory implements Factory<RedeemVoucherRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Carries the InterestsDao, which newInstance passes to the repository as its dao argument.
   */
  private final Provider<InterestsDao> daoProvider;

  public RedeemVoucherRepository_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<InterestsDao> daoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public RedeemVoucherRepository get() {
    // Each call builds a new repository; the providers are asked in the order API client,
    // preferences, DAO.
    return newInstance(apiInterfaceProvider.get(), preferenceManagerProvider.get(), daoProvider.get());
  }

  public static RedeemVoucherRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<InterestsDao> daoProvider) {
    // Static equivalent of the constructor; it returns a new factory on every call.
    return new RedeemVoucherRepository_Factory(apiInterfaceProvider, preferenceManagerProvider, daoProvider);
  }

  public static RedeemVoucherRepository newInstance(ApiInterface apiInterface,
      PreferenceManager preferenceManager, InterestsDao dao) {
    // Direct construction for callers that already hold the three dependencies.
    return new RedeemVoucherRepository(apiInterface, preferenceManager, dao);
  }
}
