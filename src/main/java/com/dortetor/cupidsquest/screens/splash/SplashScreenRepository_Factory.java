/*
 * Builds SplashScreenRepository instances from five providers: the API interface, the interests,
 * themes and report-info DAOs, and the FCM interface. create wraps the providers in a factory.
 * Each get() resolves every provider and passes the results to newInstance, which calls the
 * repository constructor. newInstance can also be called with dependencies that are already
 * resolved, bypassing the providers.
 */
package com.dortetor.cupidsquest.screens.splash;

import com.dortetor.cupidsquest.database.dao.InterestsDao;
import com.dortetor.cupidsquest.database.dao.ReportInfoDao;
import com.dortetor.cupidsquest.database.dao.ThemesDao;
import com.dortetor.cupidsquest.network.ApiInterface;
import com.dortetor.cupidsquest.network.FcmInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashScreenRepository_Factory implements Factory<SplashScreenRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  // Despite its generic name, this provider supplies the InterestsDao.
  private final Provider<InterestsDao> daoProvider;

  private final Provider<ThemesDao> themesDaoProvider;

  private final Provider<ReportInfoDao> reportInfoDaoProvider;

  private final Provider<FcmInterface> fcmProvider;

  public SplashScreenRepository_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<InterestsDao> daoProvider, Provider<ThemesDao> themesDaoProvider,
      Provider<ReportInfoDao> reportInfoDaoProvider, Provider<FcmInterface> fcmProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.daoProvider = daoProvider;
    this.themesDaoProvider = themesDaoProvider;
    this.reportInfoDaoProvider = reportInfoDaoProvider;
    this.fcmProvider = fcmProvider;
  }

  @Override
  public SplashScreenRepository get() {
    // Providers are resolved left to right in constructor order, so a provider that creates a new
    // object yields a fresh dependency for every repository.
    return newInstance(apiInterfaceProvider.get(), daoProvider.get(), themesDaoProvider.get(), reportInfoDaoProvider.get(), fcmProvider.get());
  }

  public static SplashScreenRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider, Provider<InterestsDao> daoProvider,
      Provider<ThemesDao> themesDaoProvider, Provider<ReportInfoDao> reportInfoDaoProvider,
      Provider<FcmInterface> fcmProvider) {
    return new SplashScreenRepository_Factory(apiInterfaceProvider, daoProvider, themesDaoProvider, reportInfoDaoProvider, fcmProvider);
  }

  // Arguments must stay in the constructor's parameter order (api, interests DAO, themes DAO,
  // report-info DAO, FCM), because adjacent parameters differ only by type.
  public static SplashScreenRepository newInstance(ApiInterface apiInterface, InterestsDao dao,
      ThemesDao themesDao, ReportInfoDao reportInfoDao, FcmInterface fcm) {
    return new SplashScreenRepository(apiInterface, dao, themesDao, reportInfoDao, fcm);
  }
}
