/*
 * Builds MainActivityViewModel instances for Dagger. The constructor and create() only store six
 * providers, and get() asks each one for a value and hands the results to newInstance, which calls
 * the view-model constructor. newInstance also serves callers that already hold the six objects
 * and can skip the providers. The only state is the final provider fields, so one factory can be
 * asked for any number of view models.
 */
package com.dortetor.cupidsquest.screens.main;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.dortetor.cupidsquest.app.CupidsQuestApp;
import com.dortetor.cupidsquest.network.FcmInterface;
import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Each provider field is read only inside get(). Whether it returns the same object on every
   * call depends on the binding behind it, not on this class.
   */
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<TransferUtility> transferUtilityProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<CupidsQuestApp> applicationProvider;

  private final Provider<FcmInterface> fcmProvider;

  private final Provider<AmazonS3Client> awsClientProvider;

  public MainActivityViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CupidsQuestApp> applicationProvider, Provider<FcmInterface> fcmProvider,
      Provider<AmazonS3Client> awsClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.transferUtilityProvider = transferUtilityProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.applicationProvider = applicationProvider;
    this.fcmProvider = fcmProvider;
    this.awsClientProvider = awsClientProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Java evaluates these arguments left to right, so providers are queried in
    // constructor-parameter order. If a provider throws, construction stops before the view model
    // exists.
    return newInstance(repositoryProvider.get(), transferUtilityProvider.get(), preferenceManagerProvider.get(), applicationProvider.get(), fcmProvider.get(), awsClientProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<MainRepository> repositoryProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CupidsQuestApp> applicationProvider, Provider<FcmInterface> fcmProvider,
      Provider<AmazonS3Client> awsClientProvider) {
    return new MainActivityViewModel_Factory(repositoryProvider, transferUtilityProvider, preferenceManagerProvider, applicationProvider, fcmProvider, awsClientProvider);
  }

  public static MainActivityViewModel newInstance(MainRepository repository,
      TransferUtility transferUtility, PreferenceManager preferenceManager,
      CupidsQuestApp application, FcmInterface fcm, AmazonS3Client awsClient) {
    // Argument order must match the MainActivityViewModel constructor exactly. All six types
    // differ, so a misordered call fails to compile rather than misrouting a dependency.
    return new MainActivityViewModel(repository, transferUtility, preferenceManager, application, fcm, awsClient);
  }
}
