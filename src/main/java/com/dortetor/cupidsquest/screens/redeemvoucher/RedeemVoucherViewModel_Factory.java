/*
 * Builds a RedeemVoucherViewModel from a provider of its repository and a provider of preferences.
 * get() asks each provider once and passes the values to newInstance, which calls the view model
 * constructor. create is a static path to the factory constructor.
 */
package com.dortetor.cupidsquest.screens.redeemvoucher;

import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemVoucherViewModel_Factory implements Factory<RedeemVoucherViewModel> {
  private final Provider<RedeemVoucherRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public RedeemVoucherViewModel_Factory(Provider<RedeemVoucherRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public RedeemVoucherViewModel get() {
    // Each call builds a new view model, asking the repository provider first and then the
    // preferences provider.
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static RedeemVoucherViewModel_Factory create(
      Provider<RedeemVoucherRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // Returns a new factory on every call; it keeps no shared state.
    return new RedeemVoucherViewModel_Factory(repositoryProvider, preferenceManagerProvider);
  }

  public static RedeemVoucherViewModel newInstance(RedeemVoucherRepository repository,
      PreferenceManager preferenceManager) {
    // Direct construction for callers that already hold both dependencies.
    return new RedeemVoucherViewModel(repository, preferenceManager);
  }
}
