/*
 * Creates MainRepository objects from twelve dependencies: two ApiInterface clients, a geocoding
 * API, a horoscope API, preferences and seven DAOs. The constructor and create() only store the
 * providers, and no dependency is requested until get() runs. At that point each provider is asked
 * once, and the results go through newInstance into the repository constructor. newInstance can
 * also be called directly with ready objects, bypassing the providers entirely.
 */
package com.dortetor.cupidsquest.screens.main;

import com.dortetor.cupidsquest.database.dao.BreakupDao;
import com.dortetor.cupidsquest.database.dao.ImagesInfoDao;
import com.dortetor.cupidsquest.database.dao.PartnerProfileDao;
import com.dortetor.cupidsquest.database.dao.StickerDao;
import com.dortetor.cupidsquest.database.dao.StickerPacksDao;
import com.dortetor.cupidsquest.database.dao.ThemesDao;
import com.dortetor.cupidsquest.database.dao.UserInfoDao;
import com.dortetor.cupidsquest.network.ApiInterface;
import com.dortetor.cupidsquest.network.ApiInterfaceGeocode;
import com.dortetor.cupidsquest.network.HoroscopeInterface;
import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepository_Factory implements Factory<MainRepository> {
  /**
   * apiInterfaceProvider and apiInterFaceTestProvider share the type Provider<ApiInterface>, so
   * the compiler cannot catch them being swapped. Only their first and second positions in every
   * parameter list keep each one bound to the right value.
   */
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<ApiInterface> apiInterFaceTestProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ApiInterfaceGeocode> apiInterfaceGeocodeProvider;

  private final Provider<UserInfoDao> userInfoDaoProvider;

  private final Provider<ImagesInfoDao> imagesInfoDaoProvider;

  private final Provider<PartnerProfileDao> partnerProfileDaoProvider;

  private final Provider<ThemesDao> themesDaoProvider;

  private final Provider<BreakupDao> breakupDaoProvider;

  private final Provider<StickerPacksDao> stickerPacksDaoProvider;

  private final Provider<HoroscopeInterface> horoscopeInterfaceProvider;

  private final Provider<StickerDao> stickerDaoProvider;

  /**
   * The constructor, create(), get() and newInstance() all use the same twelve-slot order. Adding
   * a dependency means inserting it at the same index in all four places.
   */
  public MainRepository_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<ApiInterface> apiInterFaceTestProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ApiInterfaceGeocode> apiInterfaceGeocodeProvider,
      Provider<UserInfoDao> userInfoDaoProvider,
      Provider<ImagesInfoDao> imagesInfoDaoProvider,
      Provider<PartnerProfileDao> partnerProfileDaoProvider, Provider<ThemesDao> themesDaoProvider,
      Provider<BreakupDao> breakupDaoProvider,
      Provider<StickerPacksDao> stickerPacksDaoProvider,
      Provider<HoroscopeInterface> horoscopeInterfaceProvider,
      Provider<StickerDao> stickerDaoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.apiInterFaceTestProvider = apiInterFaceTestProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.apiInterfaceGeocodeProvider = apiInterfaceGeocodeProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.imagesInfoDaoProvider = imagesInfoDaoProvider;
    this.partnerProfileDaoProvider = partnerProfileDaoProvider;
    this.themesDaoProvider = themesDaoProvider;
    this.breakupDaoProvider = breakupDaoProvider;
    this.stickerPacksDaoProvider = stickerPacksDaoProvider;
    this.horoscopeInterfaceProvider = horoscopeInterfaceProvider;
    this.stickerDaoProvider = stickerDaoProvider;
  }

  @Override
  public MainRepository get() {
    // Providers are evaluated left to right in field order, with apiInterfaceProvider first and
    // stickerDaoProvider twelfth. If any get() throws, the later providers are not touched and no
    // repository is built.
    return newInstance(apiInterfaceProvider.get(), apiInterFaceTestProvider.get(), preferenceManagerProvider.get(), apiInterfaceGeocodeProvider.get(), userInfoDaoProvider.get(), imagesInfoDaoProvider.get(), partnerProfileDaoProvider.get(), themesDaoProvider.get(), breakupDaoProvider.get(), stickerPacksDaoProvider.get(), horoscopeInterfaceProvider.get(), stickerDaoProvider.get());
  }

  public static MainRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<ApiInterface> apiInterFaceTestProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ApiInterfaceGeocode> apiInterfaceGeocodeProvider,
      Provider<UserInfoDao> userInfoDaoProvider,
      Provider<ImagesInfoDao> imagesInfoDaoProvider,
      Provider<PartnerProfileDao> partnerProfileDaoProvider, Provider<ThemesDao> themesDaoProvider,
      Provider<BreakupDao> breakupDaoProvider,
      Provider<StickerPacksDao> stickerPacksDaoProvider,
      Provider<HoroscopeInterface> horoscopeInterfaceProvider,
      Provider<StickerDao> stickerDaoProvider) {
    // Returns a new factory on each call and caches nothing, so a caller that needs one shared
    // factory must keep the result itself.
    return new MainRepository_Factory(apiInterfaceProvider, apiInterFaceTestProvider, preferenceManagerProvider, apiInterfaceGeocodeProvider, userInfoDaoProvider, imagesInfoDaoProvider, partnerProfileDaoProvider, themesDaoProvider, breakupDaoProvider, stickerPacksDaoProvider, horoscopeInterfaceProvider, stickerDaoProvider);
  }

  public static MainRepository newInstance(ApiInterface apiInterface, ApiInterface apiInterFaceTest,
      PreferenceManager preferenceManager, ApiInterfaceGeocode apiInterfaceGeocode,
      UserInfoDao userInfoDao, ImagesInfoDao imagesInfoDao,
      PartnerProfileDao partnerProfileDao, ThemesDao themesDao, BreakupDao breakupDao,
      StickerPacksDao stickerPacksDao, HoroscopeInterface horoscopeInterface,
      StickerDao stickerDao) {
    // The two ApiInterface arguments are passed first and second. That position is the only thing
    // that tells apiInterface and apiInterFaceTest apart inside the constructor.
    return new MainRepository(apiInterface, apiInterFaceTest, preferenceManager, apiInterfaceGeocode, userInfoDao, imagesInfoDao, partnerProfileDao, themesDao, breakupDao, stickerPacksDao, horoscopeInterface, stickerDao);
  }
}
