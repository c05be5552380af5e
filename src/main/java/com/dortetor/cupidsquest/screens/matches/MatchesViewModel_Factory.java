/*
 * Produces MatchesViewModel objects from five providers: a MatchesRepository, the Android
 * Application, preferences, an S3 TransferUtility and an AmazonS3Client. The constructor and
 * create() only store the providers. get() resolves them in that order and passes them to
 * newInstance, which invokes the view-model constructor.
 */
package com.dortetor.cupidsquest.screens.matches;

import android.app.Application;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchesViewModel_Factory implements Factory<MatchesViewModel> {
  private final Provider<MatchesRepository> repositoryProvider;

  /**
   * This is typed as the plain Application, whereas the main screen's view-model factory asks for
   * CupidsQuestApp. The binding supplied here must match this type.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<TransferUtility> transferUtilityProvider;

  private final Provider<AmazonS3Client> awsClientProvider;

  public MatchesViewModel_Factory(Provider<MatchesRepository> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<AmazonS3Client> awsClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.transferUtilityProvider = transferUtilityProvider;
    this.awsClientProvider = awsClientProvider;
  }

  @Override
  public MatchesViewModel get() {
    // Takes one value per provider per call, left to right. A provider that throws prevents the
    // view model from being built.
    return newInstance(repositoryProvider.get(), applicationProvider.get(), preferenceManagerProvider.get(), transferUtilityProvider.get(), awsClientProvider.get());
  }

  public static MatchesViewModel_Factory create(Provider<MatchesRepository> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<AmazonS3Client> awsClientProvider) {
    return new MatchesViewModel_Factory(repositoryProvider, applicationProvider, preferenceManagerProvider, transferUtilityProvider, awsClientProvider);
  }

  public static MatchesViewModel newInstance(MatchesRepository repository, Application application,
      PreferenceManager preferenceManager, TransferUtility transferUtility,
      AmazonS3Client awsClient) {
    // Argument order follows the MatchesViewModel constructor. All five types differ, so a wrong
    // order fails to compile rather than misrouting a dependency.
    return new MatchesViewModel(repository, application, preferenceManager, transferUtility, awsClient);
  }
}
