/*
 * Builds MatchesRepository objects from fourteen providers held in final fields: the geocoding
 * API, two ApiInterface clients, preferences, an FCM interface and nine DAO providers. get() asks
 * each provider once, in declaration order, and passes the results straight to newInstance.
 * newInstance calls the repository constructor with the same order. create() only wraps the
 * constructor, and newInstance serves callers that already hold the objects.
 */
package com.dortetor.cupidsquest.screens.matches;

import com.dortetor.cupidsquest.database.dao.BreakupDao;
import com.dortetor.cupidsquest.database.dao.ImagesInfoDao;
import com.dortetor.cupidsquest.database.dao.PartnerProfileDao;
import com.dortetor.cupidsquest.database.dao.ReportInfoDao;
import com.dortetor.cupidsquest.database.dao.StickerDao;
import com.dortetor.cupidsquest.database.dao.StickerPacksDao;
import com.dortetor.cupidsquest.database.dao.ThemesDao;
import com.dortetor.cupidsquest.database.dao.UserInfoDao;
import com.dortetor.cupidsquest.network.ApiInterface;
import com.dortetor.cupidsquest.network.ApiInterfaceGeocode;
import com.dortetor.cupidsquest.network.FcmInterface;
import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchesRepository_Factory implements Factory<MatchesRepository> {
  private final Provider<ApiInterfaceGeocode> apiInterfaceGeocodeProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  /**
   * apiInterfaceProvider and apiInterFaceTestProvider have the same type, so only their second and
   * third slots tell them apart. Swapping them would still compile.
   */
  private final Provider<ApiInterface> apiInterFaceTestProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserInfoDao> userInfoDaoProvider;

  private final Provider<PartnerProfileDao> partnerProfileDaoProvider;

  /**
   * imageInfoDaoProvider (seventh slot) and imagesInfoDaoProvider (fourteenth slot) are both
   * Provider<ImagesInfoDao>. They are kept as separate fields and go to separate constructor
   * parameters. Whether they yield the same DAO object depends on how that binding is scoped.
   */
  private final Provider<ImagesInfoDao> imageInfoDaoProvider;

  private final Provider<FcmInterface> fcmInterfaceProvider;

  private final Provider<ThemesDao> themesDaoProvider;

  private final Provider<StickerPacksDao> stickerPackDaoProvider;

  private final Provider<StickerDao> stickerDaoProvider;

  private final Provider<BreakupDao> breakupDaoProvider;

  private final Provider<ReportInfoDao> reportInfoDaoProvider;

  private final Provider<ImagesInfoDao> imagesInfoDaoProvider;

  /**
   * This parameter sequence must stay identical in create(), get() and newInstance(). Because two
   * pairs of parameters share a type, reordering one place but not the others would silently cross
   * dependencies.
   */
  public MatchesRepository_Factory(Provider<ApiInterfaceGeocode> apiInterfaceGeocodeProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<ApiInterface> apiInterFaceTestProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserInfoDao> userInfoDaoProvider,
      Provider<PartnerProfileDao> partnerProfileDaoProvider,
      Provider<ImagesInfoDao> imageInfoDaoProvider, Provider<FcmInterface> fcmInterfaceProvider,
      Provider<ThemesDao> themesDaoProvider, Provider<StickerPacksDao> stickerPackDaoProvider,
      Provider<StickerDao> stickerDaoProvider, Provider<BreakupDao> breakupDaoProvider,
      Provider<ReportInfoDao> reportInfoDaoProvider,
      Provider<ImagesInfoDao> imagesInfoDaoProvider) {
    this.apiInterfaceGeocodeProvider = apiInterfaceGeocodeProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.apiInterFaceTestProvider = apiInterFaceTestProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.partnerProfileDaoProvider = partnerProfileDaoProvider;
    this.imageInfoDaoProvider = imageInfoDaoProvider;
    this.fcmInterfaceProvider = fcmInterfaceProvider;
    this.themesDaoProvider = themesDaoProvider;
    this.stickerPackDaoProvider = stickerPackDaoProvider;
    this.stickerDaoProvider = stickerDaoProvider;
    this.breakupDaoProvider = breakupDaoProvider;
    this.reportInfoDaoProvider = reportInfoDaoProvider;
    this.imagesInfoDaoProvider = imagesInfoDaoProvider;
  }

  @Override
  public MatchesRepository get() {
    // Each provider is queried exactly once per call, left to right. A provider that throws stops
    // construction, and the objects already obtained go unused.
    return newInstance(apiInterfaceGeocodeProvider.get(), apiInterfaceProvider.get(), apiInterFaceTestProvider.get(), preferenceManagerProvider.get(), userInfoDaoProvider.get(), partnerProfileDaoProvider.get(), imageInfoDaoProvider.get(), fcmInterfaceProvider.get(), themesDaoProvider.get(), stickerPackDaoProvider.get(), stickerDaoProvider.get(), breakupDaoProvider.get(), reportInfoDaoProvider.get(), imagesInfoDaoProvider.get());
  }

  public static MatchesRepository_Factory create(
      Provider<ApiInterfaceGeocode> apiInterfaceGeocodeProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<ApiInterface> apiInterFaceTestProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserInfoDao> userInfoDaoProvider,
      Provider<PartnerProfileDao> partnerProfileDaoProvider,
      Provider<ImagesInfoDao> imageInfoDaoProvider, Provider<FcmInterface> fcmInterfaceProvider,
      Provider<ThemesDao> themesDaoProvider, Provider<StickerPacksDao> stickerPackDaoProvider,
      Provider<StickerDao> stickerDaoProvider, Provider<BreakupDao> breakupDaoProvider,
      Provider<ReportInfoDao> reportInfoDaoProvider,
      Provider<ImagesInfoDao> imagesInfoDaoProvider) {
    // Returns a new factory on each call, with no caching.
    return new MatchesRepository_Factory(apiInterfaceGeocodeProvider, apiInterfaceProvider, apiInterFaceTestProvider, preferenceManagerProvider, userInfoDaoProvider, partnerProfileDaoProvider, imageInfoDaoProvider, fcmInterfaceProvider, themesDaoProvider, stickerPackDaoProvider, stickerDaoProvider, breakupDaoProvider, reportInfoDaoProvider, imagesInfoDaoProvider);
  }

  public static MatchesRepository newInstance(ApiInterfaceGeocode apiInterfaceGeocode,
      ApiInterface apiInterface, ApiInterface apiInterFaceTest,
      PreferenceManager preferenceManager, UserInfoDao userInfoDao,
      PartnerProfileDao partnerProfileDao, ImagesInfoDao imageInfoDao,
      FcmInterface fcmInterface, ThemesDao themesDao, StickerPacksDao stickerPackDao,
      StickerDao stickerDao, BreakupDao breakupDao, ReportInfoDao reportInfoDao,
      ImagesInfoDao imagesInfoDao) {
    // Forwards all fourteen arguments unchanged. imageInfoDao lands in the seventh constructor
    // parameter and imagesInfoDao in the fourteenth.
    return new MatchesRepository(apiInterfaceGeocode, apiInterface, apiInterFaceTest, preferenceManager, userInfoDao, partnerProfileDao, imageInfoDao, fcmInterface, themesDao, stickerPackDao, stickerDao, breakupDao, reportInfoDao, imagesInfoDao);
  }
}
