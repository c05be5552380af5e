/*
 * Builds and holds the app's dependency graph. The top-level component keeps the application
 * context module and lazily creates app-wide singletons through id-keyed switching providers
 * cached by DoubleCheck: shared preferences, the session PreferenceManager, the
 * CupidsQuestDatabase and its DAOs. Nested components for retained activities, view models,
 * activities, fragments, views and services keep references to their parents and draw on those
 * singletons. View models are looked up by class name and built on demand, each with a new
 * repository and new network clients. Every builder checks that its required seed object was set
 * before build() creates the component.
 */
package com.dortetor.cupidsquest.app;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.dortetor.cupidsquest.database.CupidsQuestDatabase;
import com.dortetor.cupidsquest.database.dao.BreakupDao;
import com.dortetor.cupidsquest.database.dao.ImagesInfoDao;
import com.dortetor.cupidsquest.database.dao.InterestsDao;
import com.dortetor.cupidsquest.database.dao.PartnerProfileDao;
import com.dortetor.cupidsquest.database.dao.ReportInfoDao;
import com.dortetor.cupidsquest.database.dao.StickerDao;
import com.dortetor.cupidsquest.database.dao.StickerPacksDao;
import com.dortetor.cupidsquest.database.dao.ThemesDao;
import com.dortetor.cupidsquest.database.dao.UserInfoDao;
import com.dortetor.cupidsquest.di.AppModule;
import com.dortetor.cupidsquest.di.AppModule_ProvideApplicationFactory;
import com.dortetor.cupidsquest.di.DatabaseModule;
import com.dortetor.cupidsquest.di.DatabaseModule_ProvideBreakDaoFactory;
import com.dortetor.cupidsquest.di.DatabaseModule_ProvideDatabaseFactory;
import com.dortetor.cupidsquest.di.DatabaseModule_ProvideImagesDaoFactory;
import com.dortetor.cupidsquest.di.DatabaseModule_ProvideInterestDaoFactory;
import com.dortetor.cupidsquest.di.DatabaseModule_ProvidePartnerProfileDaoFactory;
import com.dortetor.cupidsquest.di.DatabaseModule_ProvideReportInfoDaoFactory;
import com.dortetor.cupidsquest.di.DatabaseModule_ProvideStickerDaoFactory;
import com.dortetor.cupidsquest.di.DatabaseModule_ProvideStickerPacksDaoFactory;
import com.dortetor.cupidsquest.di.DatabaseModule_ProvideThemeDaoFactory;
import com.dortetor.cupidsquest.di.DatabaseModule_ProvideUserInfoDaoFactory;
import com.dortetor.cupidsquest.di.FcmModule;
import com.dortetor.cupidsquest.di.FcmModule_ProvideFcmRetrofitFactory;
import com.dortetor.cupidsquest.di.FcmModule_ProvideFcmServiceFactory;
import com.dortetor.cupidsquest.di.FileUploadModule;
import com.dortetor.cupidsquest.di.FileUploadModule_ProvideAwsClientFactory;
import com.dortetor.cupidsquest.di.FileUploadModule_ProvideTransferUtilsFactory;
import com.dortetor.cupidsquest.di.HoroScopeModule;
import com.dortetor.cupidsquest.di.HoroScopeModule_ProvideHoroscopeServiceFactory;
import com.dortetor.cupidsquest.di.HoroScopeModule_ProvideRetrofitHoroscopeFactory;
import com.dortetor.cupidsquest.di.NetworkModule;
import com.dortetor.cupidsquest.di.NetworkModule_ProvideApiServiceFactory;
import com.dortetor.cupidsquest.di.NetworkModule_ProvideApiTestFactory;
import com.dortetor.cupidsquest.di.NetworkModule_ProvideGeoCodeApiServiceFactory;
import com.dortetor.cupidsquest.di.NetworkModule_ProvideOkHttpClientFactory;
import com.dortetor.cupidsquest.di.NetworkModule_ProvideRetrofitFactory;
import com.dortetor.cupidsquest.di.NetworkModule_ProvideRetrofitGeoCodeFactory;
import com.dortetor.cupidsquest.di.NetworkModule_ProvideRetrofitTestFactory;
import com.dortetor.cupidsquest.di.SharedPreferenceModule;
import com.dortetor.cupidsquest.di.SharedPreferenceModule_ProvideSessionManagerFactory;
import com.dortetor.cupidsquest.di.SharedPreferenceModule_ProvideSharedPreferencesFactory;
import com.dortetor.cupidsquest.network.ApiInterface;
import com.dortetor.cupidsquest.network.ApiInterfaceGeocode;
import com.dortetor.cupidsquest.network.FcmInterface;
import com.dortetor.cupidsquest.network.HoroscopeInterface;
import com.dortetor.cupidsquest.preference.PreferenceManager;
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterActivity;
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterActivity_MembersInjector;
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterRepository;
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel;
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortetor.cupidsquest.screens.login.LoginActivity;
import com.dortetor.cupidsquest.screens.login.LoginActivity_MembersInjector;
import com.dortetor.cupidsquest.screens.login.LoginRepository;
import com.dortetor.cupidsquest.screens.login.LoginViewModel;
import com.dortetor.cupidsquest.screens.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortetor.cupidsquest.screens.main.MainActivity;
import com.dortetor.cupidsquest.screens.main.MainActivityViewModel;
import com.dortetor.cupidsquest.screens.main.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortetor.cupidsquest.screens.main.MainActivity_MembersInjector;
import com.dortetor.cupidsquest.screens.main.MainRepository;
import com.dortetor.cupidsquest.screens.matches.MatchesActivity;
import com.dortetor.cupidsquest.screens.matches.MatchesActivity_MembersInjector;
import com.dortetor.cupidsquest.screens.matches.MatchesRepository;
import com.dortetor.cupidsquest.screens.matches.MatchesViewModel;
import com.dortetor.cupidsquest.screens.matches.MatchesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireActivity;
import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireActivity_MembersInjector;
import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireRepository;
import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireViewModel;
import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortetor.cupidsquest.screens.redeemvoucher.RedeemVoucherActivity;
import com.dortetor.cupidsquest.screens.redeemvoucher.RedeemVoucherActivity_MembersInjector;
import com.dortetor.cupidsquest.screens.redeemvoucher.RedeemVoucherRepository;
import com.dortetor.cupidsquest.screens.redeemvoucher.RedeemVoucherViewModel;
import com.dortetor.cupidsquest.screens.redeemvoucher.RedeemVoucherViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortetor.cupidsquest.screens.splash.SplashActivity;
import com.dortetor.cupidsquest.screens.splash.SplashActivity_MembersInjector;
import com.dortetor.cupidsquest.screens.splash.SplashScreenRepository;
import com.dortetor.cupidsquest.screens.splash.SplashViewModel;
import com.dortetor.cupidsquest.screens.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component for the application; one instance is built through Builder, and every nested
 * component reaches app-wide bindings through a reference to it.
 */
public final class DaggerCupidsQuestApp_HiltComponents_SingletonC extends CupidsQuestApp_HiltComponents.SingletonC {
  /**
   * The only module kept as an instance, because the context and Application bindings are read
   * from it on each call.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self reference handed to every nested component and SwitchingProvider so they can read this
   * component's provider fields and helper methods.
   */
  private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Cached SharedPreferences; the PreferenceManager binding (switch id 0) reads it, so both share
   * one preferences object.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Cached PreferenceManager injected into the app, every activity and several view models and
   * repositories; all of them receive the same instance.
   */
  private Provider<PreferenceManager> provideSessionManagerProvider;

  /**
   * Cached CupidsQuestApp from AppModule. It is distinct from the plain Application taken directly
   * from the context module, which some view models receive instead.
   */
  private Provider<CupidsQuestApp> provideApplicationProvider;

  /**
   * Cached database; each DAO provider below calls get() on it, so every DAO is obtained from this
   * one database object.
   */
  private Provider<CupidsQuestDatabase> provideDatabaseProvider;

  private Provider<InterestsDao> provideInterestDaoProvider;

  private Provider<UserInfoDao> provideUserInfoDaoProvider;

  private Provider<ImagesInfoDao> provideImagesDaoProvider;

  private Provider<PartnerProfileDao> providePartnerProfileDaoProvider;

  private Provider<ThemesDao> provideThemeDaoProvider;

  private Provider<BreakupDao> provideBreakDaoProvider;

  private Provider<StickerPacksDao> provideStickerPacksDaoProvider;

  private Provider<StickerDao> provideStickerDaoProvider;

  private Provider<ReportInfoDao> provideReportInfoDaoProvider;

  /**
   * Private so construction goes through Builder, which guarantees the module is non-null;
   * initialize must run here so the provider fields are set before any injection method is called.
   */
  private DaggerCupidsQuestApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Entry point for creating the root component; only applicationContextModule is required before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call asks the network module for a new OkHttpClient and wraps it in a new
   * Retrofit, so every repository built below gets its own client chain.
   */
  private Retrofit applicationRetrofitRetrofit() {
    return NetworkModule_ProvideRetrofitFactory.provideRetrofit(NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient());
  }

  /**
   * Main API service built over the main Retrofit; called afresh for each repository that needs
   * it.
   */
  private ApiInterface apiServiceApiInterface() {
    return NetworkModule_ProvideApiServiceFactory.provideApiService(applicationRetrofitRetrofit());
  }

  /**
   * Second Retrofit built the same way as the main one but through the test-named factory, giving
   * repositories a separate ApiInterface instance.
   */
  private Retrofit applicationRetrofitTestRetrofit() {
    return NetworkModule_ProvideRetrofitTestFactory.provideRetrofitTest(NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient());
  }

  /**
   * ApiInterface from the test-named Retrofit; LoginRepository, MainRepository, MatchesRepository
   * and QuestionnaireRepository receive it beside the main one.
   */
  private ApiInterface apiServiceTestApiInterface() {
    return NetworkModule_ProvideApiTestFactory.provideApiTest(applicationRetrofitTestRetrofit());
  }

  /**
   * Geocoding Retrofit, also over a newly requested OkHttpClient on each call.
   */
  private Retrofit geoCodeRetrofitRetrofit() {
    return NetworkModule_ProvideRetrofitGeoCodeFactory.provideRetrofitGeoCode(NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient());
  }

  /**
   * Geocoding service over geoCodeRetrofitRetrofit; no instance is cached between calls.
   */
  private ApiInterfaceGeocode apiInterfaceGeocode() {
    return NetworkModule_ProvideGeoCodeApiServiceFactory.provideGeoCodeApiService(geoCodeRetrofitRetrofit());
  }

  /**
   * The horoscope Retrofit comes from HoroScopeModule but still reuses the network module's
   * OkHttpClient factory.
   */
  private Retrofit horoscopeRetrofitRetrofit() {
    return HoroScopeModule_ProvideRetrofitHoroscopeFactory.provideRetrofitHoroscope(NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient());
  }

  /**
   * Horoscope service; among the repositories built here only MainRepository receives one.
   */
  private HoroscopeInterface horoscopeInterface() {
    return HoroScopeModule_ProvideHoroscopeServiceFactory.provideHoroscopeService(horoscopeRetrofitRetrofit());
  }

  /**
   * New TransferUtility per call, built from the application context and a freshly provided AWS
   * client; the view models that take it also receive a separate AWS client instance.
   */
  private TransferUtility transferUtility() {
    return FileUploadModule_ProvideTransferUtilsFactory.provideTransferUtils(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), FileUploadModule_ProvideAwsClientFactory.provideAwsClient());
  }

  /**
   * Retrofit for the FCM service, again over a newly provided OkHttpClient.
   */
  private Retrofit fcmRetrofitRetrofit() {
    return FcmModule_ProvideFcmRetrofitFactory.provideFcmRetrofit(NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient());
  }

  /**
   * FCM service; MatchesRepository, SplashScreenRepository and MainActivityViewModel each get
   * their own instance.
   */
  private FcmInterface fcmInterface() {
    return FcmModule_ProvideFcmServiceFactory.provideFcmService(fcmRetrofitRetrofit());
  }

  /**
   * Assigns every singleton provider. Nothing is created here, since SwitchingProvider only builds
   * on get(), so assignment order matters only in that all fields must be set before the first
   * get(). The numeric ids do not follow field order: PreferenceManager is id 0 yet is assigned
   * second.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // DoubleCheck memoizes the first result and returns it on later calls, which makes each of
    // these bindings a singleton for this component.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonC, 1));
    this.provideSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceManager>(singletonC, 0));
    this.provideApplicationProvider = DoubleCheck.provider(new SwitchingProvider<CupidsQuestApp>(singletonC, 2));
    // Assigned before any DAO provider is used; a DAO get() before this line would dereference a
    // null field.
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<CupidsQuestDatabase>(singletonC, 4));
    this.provideInterestDaoProvider = DoubleCheck.provider(new SwitchingProvider<InterestsDao>(singletonC, 3));
    this.provideUserInfoDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserInfoDao>(singletonC, 5));
    this.provideImagesDaoProvider = DoubleCheck.provider(new SwitchingProvider<ImagesInfoDao>(singletonC, 6));
    this.providePartnerProfileDaoProvider = DoubleCheck.provider(new SwitchingProvider<PartnerProfileDao>(singletonC, 7));
    this.provideThemeDaoProvider = DoubleCheck.provider(new SwitchingProvider<ThemesDao>(singletonC, 8));
    this.provideBreakDaoProvider = DoubleCheck.provider(new SwitchingProvider<BreakupDao>(singletonC, 9));
    this.provideStickerPacksDaoProvider = DoubleCheck.provider(new SwitchingProvider<StickerPacksDao>(singletonC, 10));
    this.provideStickerDaoProvider = DoubleCheck.provider(new SwitchingProvider<StickerDao>(singletonC, 11));
    this.provideReportInfoDaoProvider = DoubleCheck.provider(new SwitchingProvider<ReportInfoDao>(singletonC, 12));
  }

  /**
   * Called by the application class to fill its injected fields.
   */
  @Override
  public void injectCupidsQuestApp(CupidsQuestApp cupidsQuestApp) {
    // Delegates to the private helper that performs the actual field injection.
    injectCupidsQuestApp2(cupidsQuestApp);
  }

  /**
   * Empty set, so no component votes to disable the fragment getContext fix.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  /**
   * Each call returns a new builder, and therefore a new retained component, tied to this
   * singleton.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * New builder per call; the caller must pass a Service before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Injects the cached PreferenceManager; the first call triggers creation of SharedPreferences,
   * then PreferenceManager.
   */
  private CupidsQuestApp injectCupidsQuestApp2(CupidsQuestApp instance) {
    CupidsQuestApp_MembersInjector.injectPreferenceManager(instance, provideSessionManagerProvider.get());
    return instance;
  }

  /**
   * One class serves every singleton binding, choosing what to build by id; the id values must
   * match the cases in get(), or get() throws.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    /**
     * Fixed at construction; values 0 to 12 are handled, any other fails on get().
     */
    private final int id;

    SwitchingProvider(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Runs once per binding in practice, because every instance sits behind DoubleCheck; called
      // twice outside it, this would build a second object.
      switch (id) {
        case 0: // com.dortetor.cupidsquest.preference.PreferenceManager 
        // Chain for id 0: reads the cached SharedPreferences (id 1), which itself comes from the
        // application context, then builds the session manager from it.
        return (T) SharedPreferenceModule_ProvideSessionManagerFactory.provideSessionManager(singletonC.provideSharedPreferencesProvider.get());

        case 1: // android.content.SharedPreferences 
        // Preferences are built from the application context held by the module, not from any
        // activity.
        return (T) SharedPreferenceModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 2: // com.dortetor.cupidsquest.app.CupidsQuestApp 
        // The app object is obtained by passing the application context to AppModule, which
        // returns it as CupidsQuestApp.
        return (T) AppModule_ProvideApplicationFactory.provideApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 3: // com.dortetor.cupidsquest.database.dao.InterestsDao 
        // Every DAO case follows this pattern: get() on the cached database returns the same
        // database object, and the DAO is then taken from it.
        return (T) DatabaseModule_ProvideInterestDaoFactory.provideInterestDao(singletonC.provideDatabaseProvider.get());

        case 4: // com.dortetor.cupidsquest.database.CupidsQuestDatabase 
        // The database is created from the application context; this runs the first time any DAO
        // is requested.
        return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 5: // com.dortetor.cupidsquest.database.dao.UserInfoDao 
        return (T) DatabaseModule_ProvideUserInfoDaoFactory.provideUserInfoDao(singletonC.provideDatabaseProvider.get());

        case 6: // com.dortetor.cupidsquest.database.dao.ImagesInfoDao 
        return (T) DatabaseModule_ProvideImagesDaoFactory.provideImagesDao(singletonC.provideDatabaseProvider.get());

        case 7: // com.dortetor.cupidsquest.database.dao.PartnerProfileDao 
        return (T) DatabaseModule_ProvidePartnerProfileDaoFactory.providePartnerProfileDao(singletonC.provideDatabaseProvider.get());

        case 8: // com.dortetor.cupidsquest.database.dao.ThemesDao 
        return (T) DatabaseModule_ProvideThemeDaoFactory.provideThemeDao(singletonC.provideDatabaseProvider.get());

        case 9: // com.dortetor.cupidsquest.database.dao.BreakupDao 
        return (T) DatabaseModule_ProvideBreakDaoFactory.provideBreakDao(singletonC.provideDatabaseProvider.get());

        case 10: // com.dortetor.cupidsquest.database.dao.StickerPacksDao 
        return (T) DatabaseModule_ProvideStickerPacksDaoFactory.provideStickerPacksDao(singletonC.provideDatabaseProvider.get());

        case 11: // com.dortetor.cupidsquest.database.dao.StickerDao 
        return (T) DatabaseModule_ProvideStickerDaoFactory.provideStickerDao(singletonC.provideDatabaseProvider.get());

        case 12: // com.dortetor.cupidsquest.database.dao.ReportInfoDao 
        return (T) DatabaseModule_ProvideReportInfoDaoFactory.provideReportInfoDao(singletonC.provideDatabaseProvider.get());

        // Reached only if a provider was created with an id not listed above; fails loudly rather
        // than returning null.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Service component with no bindings of its own; it exists so services can obtain a component,
   * and it keeps only the root reference.
   */
  private static final class ServiceCImpl extends CupidsQuestApp_HiltComponents.ServiceC {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * The service argument is required by the builder but is not stored.
     */
    private ServiceCImpl(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC, Service service) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Component that lives across configuration changes of one activity; it parents the activity and
   * view model components.
   */
  private static final class ActivityRetainedCImpl extends CupidsQuestApp_HiltComponents.ActivityRetainedC {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Lazily created lifecycle, cached so that repeated calls return the same object for this
     * retained component.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;


      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 maps to ActivityRetainedLifecycle in this component's own SwitchingProvider.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity gets a new ActivityCBuilder that shares this retained component.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // First call creates the lifecycle through the nested provider; later calls reuse it.
      return lifecycleProvider.get();
    }

    /**
     * Switching provider scoped to the retained component; it handles only id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // A new lifecycle object is produced per call, but DoubleCheck above ensures only one
          // per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-ViewModel component holding one provider for each of the seven view models; none of them
   * is cached, so each get() builds a new view model.
   */
  private static final class ViewModelCImpl extends CupidsQuestApp_HiltComponents.ViewModelC {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Plain SwitchingProviders, not wrapped in DoubleCheck, so every get() returns a new instance,
     * and view model reuse is left to whoever holds the view model.
     */
    private Provider<EnableLoveMeterViewModel> enableLoveMeterViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MatchesViewModel> matchesViewModelProvider;

    private Provider<QuestionnaireViewModel> questionnaireViewModelProvider;

    private Provider<RedeemVoucherViewModel> redeemVoucherViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    /**
     * The SavedStateHandle is passed into initialize, but no view model constructor here receives
     * it.
     */
    private ViewModelCImpl(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize(savedStateHandleParam);

    }

    /**
     * Builds a new repository on each call from a new API service, the shared PreferenceManager
     * and the cached InterestsDao.
     */
    private EnableLoveMeterRepository enableLoveMeterRepository() {
      return new EnableLoveMeterRepository(singletonC.apiServiceApiInterface(), singletonC.provideSessionManagerProvider.get(), singletonC.provideInterestDaoProvider.get());
    }

    /**
     * Login repository receives both the main and the test-named API services, plus the UserInfo
     * and Images DAOs.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(singletonC.apiServiceApiInterface(), singletonC.apiServiceTestApiInterface(), singletonC.provideSessionManagerProvider.get(), singletonC.provideUserInfoDaoProvider.get(), singletonC.provideImagesDaoProvider.get());
    }

    /**
     * Main repository takes the widest set: both API services, geocoding, horoscope, session
     * manager and seven DAOs, with argument order matching its constructor.
     */
    private MainRepository mainRepository() {
      return new MainRepository(singletonC.apiServiceApiInterface(), singletonC.apiServiceTestApiInterface(), singletonC.provideSessionManagerProvider.get(), singletonC.apiInterfaceGeocode(), singletonC.provideUserInfoDaoProvider.get(), singletonC.provideImagesDaoProvider.get(), singletonC.providePartnerProfileDaoProvider.get(), singletonC.provideThemeDaoProvider.get(), singletonC.provideBreakDaoProvider.get(), singletonC.provideStickerPacksDaoProvider.get(), singletonC.horoscopeInterface(), singletonC.provideStickerDaoProvider.get());
    }

    /**
     * Matches repository receives geocoding, both API services, FCM and several DAOs; singleton
     * DAOs resolve to the cached instances.
     */
    private MatchesRepository matchesRepository() {
      return new MatchesRepository(singletonC.apiInterfaceGeocode(), singletonC.apiServiceApiInterface(), singletonC.apiServiceTestApiInterface(), singletonC.provideSessionManagerProvider.get(), singletonC.provideUserInfoDaoProvider.get(), singletonC.providePartnerProfileDaoProvider.get(), singletonC.provideImagesDaoProvider.get(), singletonC.fcmInterface(), singletonC.provideThemeDaoProvider.get(), singletonC.provideStickerPacksDaoProvider.get(), singletonC.provideStickerDaoProvider.get(), singletonC.provideBreakDaoProvider.get(), singletonC.provideReportInfoDaoProvider.get(), singletonC.provideImagesDaoProvider.get());
    }

    /**
     * Questionnaire repository receives geocoding, both API services and four DAOs.
     */
    private QuestionnaireRepository questionnaireRepository() {
      return new QuestionnaireRepository(singletonC.apiInterfaceGeocode(), singletonC.apiServiceApiInterface(), singletonC.apiServiceTestApiInterface(), singletonC.provideSessionManagerProvider.get(), singletonC.provideInterestDaoProvider.get(), singletonC.provideUserInfoDaoProvider.get(), singletonC.provideImagesDaoProvider.get(), singletonC.providePartnerProfileDaoProvider.get());
    }

    /**
     * Redeem voucher repository receives the same three dependency types as the enable love meter
     * repository.
     */
    private RedeemVoucherRepository redeemVoucherRepository() {
      return new RedeemVoucherRepository(singletonC.apiServiceApiInterface(), singletonC.provideSessionManagerProvider.get(), singletonC.provideInterestDaoProvider.get());
    }

    /**
     * Splash repository pairs the API service with the interests, themes and report DAOs and an
     * FCM client.
     */
    private SplashScreenRepository splashScreenRepository() {
      return new SplashScreenRepository(singletonC.apiServiceApiInterface(), singletonC.provideInterestDaoProvider.get(), singletonC.provideThemeDaoProvider.get(), singletonC.provideReportInfoDaoProvider.get(), singletonC.fcmInterface());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 to 6 line up with the cases in the nested get() and with the map order below; keep
      // them in step when adding a view model.
      this.enableLoveMeterViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.matchesViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.questionnaireViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.redeemVoucherViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, and they must equal the names returned by the
      // KeyModule factories in getViewModelKeys for a view model to be found. The raw Provider
      // casts let typed providers fit the Map<String, Provider<ViewModel>> type; the size hint of
      // 7 matches the entries.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(7).put("com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel", ((Provider) enableLoveMeterViewModelProvider)).put("com.dortetor.cupidsquest.screens.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.dortetor.cupidsquest.screens.main.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("com.dortetor.cupidsquest.screens.matches.MatchesViewModel", ((Provider) matchesViewModelProvider)).put("com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireViewModel", ((Provider) questionnaireViewModelProvider)).put("com.dortetor.cupidsquest.screens.redeemvoucher.RedeemVoucherViewModel", ((Provider) redeemVoucherViewModelProvider)).put("com.dortetor.cupidsquest.screens.splash.SplashViewModel", ((Provider) splashViewModelProvider)).build();
    }

    /**
     * Builds view models by id; it holds references up the chain so repositories and singleton
     * bindings can be reached.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case creates a new repository through viewModelCImpl, then a new view model around
        // it.
        switch (id) {
          case 0: // com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel 
          // The love meter view model gets the session manager both directly and inside its
          // repository; both are the same cached instance.
          return (T) new EnableLoveMeterViewModel(viewModelCImpl.enableLoveMeterRepository(), singletonC.provideSessionManagerProvider.get());

          case 1: // com.dortetor.cupidsquest.screens.login.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.loginRepository());

          case 2: // com.dortetor.cupidsquest.screens.main.MainActivityViewModel 
          // Receives the cached CupidsQuestApp from AppModule rather than the plain Application,
          // plus its own TransferUtility, FCM service and AWS client.
          return (T) new MainActivityViewModel(viewModelCImpl.mainRepository(), singletonC.transferUtility(), singletonC.provideSessionManagerProvider.get(), singletonC.provideApplicationProvider.get(), singletonC.fcmInterface(), FileUploadModule_ProvideAwsClientFactory.provideAwsClient());

          case 3: // com.dortetor.cupidsquest.screens.matches.MatchesViewModel 
          // Matches and questionnaire view models receive the Application straight from the
          // context module, not the AppModule binding.
          return (T) new MatchesViewModel(viewModelCImpl.matchesRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.provideSessionManagerProvider.get(), singletonC.transferUtility(), FileUploadModule_ProvideAwsClientFactory.provideAwsClient());

          case 4: // com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireViewModel 
          return (T) new QuestionnaireViewModel(viewModelCImpl.questionnaireRepository(), singletonC.transferUtility(), FileUploadModule_ProvideAwsClientFactory.provideAwsClient(), singletonC.provideSessionManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

          case 5: // com.dortetor.cupidsquest.screens.redeemvoucher.RedeemVoucherViewModel 
          return (T) new RedeemVoucherViewModel(viewModelCImpl.redeemVoucherRepository(), singletonC.provideSessionManagerProvider.get());

          case 6: // com.dortetor.cupidsquest.screens.splash.SplashViewModel 
          // The splash view model takes only its repository; no other dependencies.
          return (T) new SplashViewModel(viewModelCImpl.splashScreenRepository());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component: it injects the seven activities and supplies the view model factory
   * for them.
   */
  private static final class ActivityCImpl extends CupidsQuestApp_HiltComponents.ActivityC {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The activity argument is checked by the builder but not stored here.
     */
    private ActivityCImpl(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectEnableLoveMeterActivity(EnableLoveMeterActivity enableLoveMeterActivity) {
      injectEnableLoveMeterActivity2(enableLoveMeterActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectMatchesActivity(MatchesActivity matchesActivity) {
      injectMatchesActivity2(matchesActivity);
    }

    @Override
    public void injectQuestionnaireActivity(QuestionnaireActivity questionnaireActivity) {
      injectQuestionnaireActivity2(questionnaireActivity);
    }

    @Override
    public void injectRedeemVoucherActivity(RedeemVoucherActivity redeemVoucherActivity) {
      injectRedeemVoucherActivity2(redeemVoucherActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    /**
     * Combines the Application, the set of allowed view model keys and a new ViewModelCBuilder;
     * each call builds a new factory object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The seven key strings returned here decide which view model classes the factory treats as
      // injectable; a missing entry leaves that view model outside this path.
      return ImmutableSet.<String>of(EnableLoveMeterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MatchesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RedeemVoucherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // New builder per call, tied to this activity's retained component.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment and view builders also receive this activity component so their components can
      // reach it.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each activity injector sets the same cached PreferenceManager on the instance.
     */
    private EnableLoveMeterActivity injectEnableLoveMeterActivity2(
        EnableLoveMeterActivity instance) {
      EnableLoveMeterActivity_MembersInjector.injectPreferenceManager(instance, singletonC.provideSessionManagerProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPreferenceManager(instance, singletonC.provideSessionManagerProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectPreferenceManager(instance, singletonC.provideSessionManagerProvider.get());
      return instance;
    }

    private MatchesActivity injectMatchesActivity2(MatchesActivity instance) {
      MatchesActivity_MembersInjector.injectPreferenceManager(instance, singletonC.provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Questionnaire is the only activity that also receives the app object.
     */
    private QuestionnaireActivity injectQuestionnaireActivity2(QuestionnaireActivity instance) {
      QuestionnaireActivity_MembersInjector.injectPreferenceManager(instance, singletonC.provideSessionManagerProvider.get());
      // Uses the cached CupidsQuestApp, the same one MainActivityViewModel receives.
      QuestionnaireActivity_MembersInjector.injectApp(instance, singletonC.provideApplicationProvider.get());
      return instance;
    }

    private RedeemVoucherActivity injectRedeemVoucherActivity2(RedeemVoucherActivity instance) {
      RedeemVoucherActivity_MembersInjector.injectPreferenceManager(instance, singletonC.provideSessionManagerProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPreferenceManager(instance, singletonC.provideSessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * View component with no bindings; it only keeps references to its parents.
   */
  private static final class ViewCImpl extends CupidsQuestApp_HiltComponents.ViewC {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Fragment component; it has no bindings of its own and relies on its activity for view models.
   */
  private static final class FragmentCImpl extends CupidsQuestApp_HiltComponents.FragmentC {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragments use the same key set and the same
      // builder setup as their activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Builds a view component that also knows its fragment.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for views inside a fragment; it only stores its four parents.
   */
  private static final class ViewWithFragmentCImpl extends CupidsQuestApp_HiltComponents.ViewWithFragmentC {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Builder for the service component; service() must be called before build().
   */
  private static final class ServiceCBuilder implements CupidsQuestApp_HiltComponents.ServiceC.Builder {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null immediately, so a missing service is caught at build() rather than later.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CupidsQuestApp_HiltComponents.ServiceC build() {
      // Throws if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Builder for the view model component; requires a SavedStateHandle.
   */
  private static final class ViewModelCBuilder implements CupidsQuestApp_HiltComponents.ViewModelC.Builder {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public CupidsQuestApp_HiltComponents.ViewModelC build() {
      // Throws if savedStateHandle() was never called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builder for a view component under an activity; requires the View.
   */
  private static final class ViewCBuilder implements CupidsQuestApp_HiltComponents.ViewC.Builder {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CupidsQuestApp_HiltComponents.ViewC build() {
      // Throws if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for a view component under a fragment; it carries all four parent references.
   */
  private static final class ViewWithFragmentCBuilder implements CupidsQuestApp_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CupidsQuestApp_HiltComponents.ViewWithFragmentC build() {
      // Same requirement as the plain view builder: build() fails without a view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for the fragment component; requires the Fragment.
   */
  private static final class FragmentCBuilder implements CupidsQuestApp_HiltComponents.FragmentC.Builder {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CupidsQuestApp_HiltComponents.FragmentC build() {
      // Throws if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for the activity component; requires the Activity.
   */
  private static final class ActivityCBuilder implements CupidsQuestApp_HiltComponents.ActivityC.Builder {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CupidsQuestApp_HiltComponents.ActivityC build() {
      // Throws if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Needs no seed object, so build() always succeeds and returns a new retained component.
   */
  private static final class ActivityRetainedCBuilder implements CupidsQuestApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerCupidsQuestApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public CupidsQuestApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Builder for the root component; only the application context module is kept.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Like each deprecated setter below, it null-checks the argument and discards it, since this
     * component never stores that module.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required module; build() fails if this was not set.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    @Deprecated
    public Builder fcmModule(FcmModule fcmModule) {
      Preconditions.checkNotNull(fcmModule);
      return this;
    }

    @Deprecated
    public Builder fileUploadModule(FileUploadModule fileUploadModule) {
      Preconditions.checkNotNull(fileUploadModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder horoScopeModule(HoroScopeModule horoScopeModule) {
      Preconditions.checkNotNull(horoScopeModule);
      return this;
    }

    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder sharedPreferenceModule(SharedPreferenceModule sharedPreferenceModule) {
      Preconditions.checkNotNull(sharedPreferenceModule);
      return this;
    }

    /**
     * Throws if applicationContextModule was never supplied; otherwise constructs the root
     * component, which assigns its providers at once.
     */
    public CupidsQuestApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerCupidsQuestApp_HiltComponents_SingletonC(applicationContextModule);
    }
  }
}
