/*
 * Constructs LoginRepository instances from two ApiInterface values, a PreferenceManager, a
 * UserInfoDao and an ImagesInfoDao. get reads every provider once, in declaration order, and
 * passes the results to the static newInstance, which forwards them by position to the repository
 * constructor. create only stores the providers, so no dependency is resolved until get runs.
 */
package com.dortetor.cupidsquest.screens.login;

import com.dortetor.cupidsquest.database.dao.ImagesInfoDao;
import com.dortetor.cupidsquest.database.dao.UserInfoDao;
import com.dortetor.cupidsquest.network.ApiInterface;
import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LoginRepository_Factory implements Factory<LoginRepository> {
  // First of two providers of the same ApiInterface type; its value goes to the constructor's
  // first argument.
  private final Provider<ApiInterface> apiInterfaceProvider;

  // Second ApiInterface provider, kept as a separate field so its value lands in the second
  // constructor slot; the factory never compares or merges the two.
  private final Provider<ApiInterface> apiInterFaceTestProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserInfoDao> userInfoDaoProvider;

  private final Provider<ImagesInfoDao> imagesInfoDaoProvider;

  public LoginRepository_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<ApiInterface> apiInterFaceTestProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<ImagesInfoDao> imagesInfoDaoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.apiInterFaceTestProvider = apiInterFaceTestProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.imagesInfoDaoProvider = imagesInfoDaoProvider;
  }

  @Override
  public LoginRepository get() {
    // A new LoginRepository is built on every call. Swapping the two ApiInterface providers would
    // still compile and would silently exchange the repository's two clients, because both have
    // the same type.
    return newInstance(apiInterfaceProvider.get(), apiInterFaceTestProvider.get(), preferenceManagerProvider.get(), userInfoDaoProvider.get(), imagesInfoDaoProvider.get());
  }

  public static LoginRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<ApiInterface> apiInterFaceTestProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<ImagesInfoDao> imagesInfoDaoProvider) {
    return new LoginRepository_Factory(apiInterfaceProvider, apiInterFaceTestProvider, preferenceManagerProvider, userInfoDaoProvider, imagesInfoDaoProvider);
  }

  public static LoginRepository newInstance(ApiInterface apiInterface,
      ApiInterface apiInterFaceTest, PreferenceManager preferenceManager, UserInfoDao userInfoDao,
      ImagesInfoDao imagesInfoDao) {
    // Arguments go in the constructor's exact order: both ApiInterface values, then the
    // preferences, then the two DAOs.
    return new LoginRepository(apiInterface, apiInterFaceTest, preferenceManager, userInfoDao, imagesInfoDao);
  }
}
