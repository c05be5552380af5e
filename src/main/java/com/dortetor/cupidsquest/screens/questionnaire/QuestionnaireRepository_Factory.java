/*
 * Builds a QuestionnaireRepository from eight providers covering geocoding and general API
 * clients, preferences and four database access objects. The providers are stored at construction.
 * get() asks each one for a value once and passes the results to newInstance, which calls the
 * repository constructor. Two providers share the ApiInterface type, so only their position tells
 * them apart, and both the constructor and create must keep that order.
 */
package com.dortetor.cupidsquest.screens.questionnaire;

import com.dortetor.cupidsquest.database.dao.ImagesInfoDao;
import com.dortetor.cupidsquest.database.dao.InterestsDao;
import com.dortetor.cupidsquest.database.dao.PartnerProfileDao;
import com.dortetor.cupidsquest.database.dao.UserInfoDao;
import com.dortetor.cupidsquest.network.ApiInterface;
import com.dortetor.cupidsquest.network.ApiInterfaceGeocode;
import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionnaireRepository_Factory implements Factory<QuestionnaireRepository> {
  private final Provider<ApiInterfaceGeocode> apiInterfaceGeocodeProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  /**
   * Has the same type as apiInterfaceProvider; only its slot, third in every argument list here,
   * keeps the two from being mixed up.
   */
  private final Provider<ApiInterface> apiInterFaceTestProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<InterestsDao> interestsDaoProvider;

  private final Provider<UserInfoDao> userInfoDaoProvider;

  private final Provider<ImagesInfoDao> imagesInfoDaoProvider;

  private final Provider<PartnerProfileDao> partnerProfileDaoProvider;

  /**
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public QuestionnaireRepository_Factory(Provider<ApiInterfaceGeocode> apiInterfaceGeocodeProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<ApiInterface> apiInterFaceTestProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<InterestsDao> interestsDaoProvider, Provider<UserInfoDao> userInfoDaoProvider,
      Provider<ImagesInfoDao> imagesInfoDaoProvider,
      Provider<PartnerProfileDao> partnerProfileDaoProvider) {
    this.apiInterfaceGeocodeProvider = apiInterfaceGeocodeProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.apiInterFaceTestProvider = apiInterFaceTestProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.interestsDaoProvider = interestsDaoProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.imagesInfoDaoProvider = imagesInfoDaoProvider;
    this.partnerProfileDaoProvider = partnerProfileDaoProvider;
  }

  @Override
  public QuestionnaireRepository get() {
    // Each call builds a new repository. The eight providers are each asked once, in
    // constructor-argument order: geocode client, API client, the second API client, preferences,
    // interests DAO, user info DAO, images info DAO, partner profile DAO.
    return newInstance(apiInterfaceGeocodeProvider.get(), apiInterfaceProvider.get(), apiInterFaceTestProvider.get(), preferenceManagerProvider.get(), interestsDaoProvider.get(), userInfoDaoProvider.get(), imagesInfoDaoProvider.get(), partnerProfileDaoProvider.get());
  }

  public static QuestionnaireRepository_Factory create(
      Provider<ApiInterfaceGeocode> apiInterfaceGeocodeProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<ApiInterface> apiInterFaceTestProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<InterestsDao> interestsDaoProvider, Provider<UserInfoDao> userInfoDaoProvider,
      Provider<ImagesInfoDao> imagesInfoDaoProvider,
      Provider<PartnerProfileDao> partnerProfileDaoProvider) {
    // Static equivalent of the constructor; it returns a new factory on every call.
    return new QuestionnaireRepository_Factory(apiInterfaceGeocodeProvider, apiInterfaceProvider, apiInterFaceTestProvider, preferenceManagerProvider, interestsDaoProvider, userInfoDaoProvider, imagesInfoDaoProvider, partnerProfileDaoProvider);
  }

  /**
   * Builds the repository from values the caller already holds, with no providers involved.
   * Because two parameters are both ApiInterface, swapping them would still compile, so the order
   * must match the repository constructor.
   */
  public static QuestionnaireRepository newInstance(ApiInterfaceGeocode apiInterfaceGeocode,
      ApiInterface apiInterface, ApiInterface apiInterFaceTest,
      PreferenceManager preferenceManager, InterestsDao interestsDao, UserInfoDao userInfoDao,
      ImagesInfoDao imagesInfoDao, PartnerProfileDao partnerProfileDao) {
    return new QuestionnaireRepository(apiInterfaceGeocode, apiInterface, apiInterFaceTest, preferenceManager, interestsDao, userInfoDao, imagesInfoDao, partnerProfileDao);
  }
}
