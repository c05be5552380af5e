/*
 * Builds a QuestionnaireViewModel from five providers: the questionnaire repository, an S3
 * TransferUtility, an AmazonS3Client, preferences and the Application. The constructor stores the
 * providers. get() asks each one for a value once and hands them to newInstance, which calls the
 * view model constructor. create is a static path to the same constructor.
 */
package com.dortetor.cupidsquest.screens.questionnaire;

import android.app.Application;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionnaireViewModel_Factory implements Factory<QuestionnaireViewModel> {
  private final Provider<QuestionnaireRepository> repositoryProvider;

  private final Provider<TransferUtility> transferUtilityProvider;

  private final Provider<AmazonS3Client> awsClientProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Supplies the Application instance that is passed to the view model as its application context.
   */
  private final Provider<Application> applicationContextProvider;

  public QuestionnaireViewModel_Factory(Provider<QuestionnaireRepository> repositoryProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<AmazonS3Client> awsClientProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Application> applicationContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.transferUtilityProvider = transferUtilityProvider;
    this.awsClientProvider = awsClientProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public QuestionnaireViewModel get() {
    // Each call builds a new view model. The providers are asked in the order repository, transfer
    // utility, S3 client, preferences, application, which must match newInstance's parameters.
    return newInstance(repositoryProvider.get(), transferUtilityProvider.get(), awsClientProvider.get(), preferenceManagerProvider.get(), applicationContextProvider.get());
  }

  public static QuestionnaireViewModel_Factory create(
      Provider<QuestionnaireRepository> repositoryProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<AmazonS3Client> awsClientProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Application> applicationContextProvider) {
    // Returns a new factory on every call; it holds no shared state.
    return new QuestionnaireViewModel_Factory(repositoryProvider, transferUtilityProvider, awsClientProvider, preferenceManagerProvider, applicationContextProvider);
  }

  public static QuestionnaireViewModel newInstance(QuestionnaireRepository repository,
      TransferUtility transferUtility, AmazonS3Client awsClient,
      PreferenceManager preferenceManager, Application applicationContext) {
    // Direct construction for callers that already hold all five dependencies.
    return new QuestionnaireViewModel(repository, transferUtility, awsClient, preferenceManager, applicationContext);
  }
}
