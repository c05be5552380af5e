/*
 * Declares the Dagger component tree for CupidsQuestApp: a singleton root with service,
 * activity-retained, activity, view-model, view, fragment and view-with-fragment subcomponents.
 * Each parent reaches a child through a builder module that names the child in subcomponents and
 * binds the child's Builder to the matching Hilt builder interface, so Hilt's managers can ask for
 * the builder by that interface alone. The chain runs singleton to activity-retained to activity
 * to fragment to view-with-fragment, with view under activity, view-model under activity-retained
 * and service under singleton. Each component's scope annotation ties its scoped bindings to the
 * life of one instance of that component.
 */
package com.dortetor.cupidsquest.app;

import com.dortetor.cupidsquest.di.AppModule;
import com.dortetor.cupidsquest.di.DatabaseModule;
import com.dortetor.cupidsquest.di.FcmModule;
import com.dortetor.cupidsquest.di.FileUploadModule;
import com.dortetor.cupidsquest.di.HoroScopeModule;
import com.dortetor.cupidsquest.di.NetworkModule;
import com.dortetor.cupidsquest.di.SharedPreferenceModule;
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterActivity_GeneratedInjector;
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel_HiltModules;
import com.dortetor.cupidsquest.screens.login.LoginActivity_GeneratedInjector;
import com.dortetor.cupidsquest.screens.login.LoginViewModel_HiltModules;
import com.dortetor.cupidsquest.screens.main.MainActivityViewModel_HiltModules;
import com.dortetor.cupidsquest.screens.main.MainActivity_GeneratedInjector;
import com.dortetor.cupidsquest.screens.matches.MatchesActivity_GeneratedInjector;
import com.dortetor.cupidsquest.screens.matches.MatchesViewModel_HiltModules;
import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireActivity_GeneratedInjector;
import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireViewModel_HiltModules;
import com.dortetor.cupidsquest.screens.redeemvoucher.RedeemVoucherActivity_GeneratedInjector;
import com.dortetor.cupidsquest.screens.redeemvoucher.RedeemVoucherViewModel_HiltModules;
import com.dortetor.cupidsquest.screens.splash.SplashActivity_GeneratedInjector;
import com.dortetor.cupidsquest.screens.splash.SplashViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * The component definitions for CupidsQuestApp, in the shape Hilt 2.42 gives them. No annotation
 * processor runs: DaggerCupidsQuestApp_HiltComponents_SingletonC is the implementation, and each
 * nested component implements the Hilt interfaces that Hilt's runtime casts it to.
 */
public final class CupidsQuestApp_HiltComponents {
  /**
   * Only holds nested types, so it is never instantiated.
   */
  private CupidsQuestApp_HiltComponents() {
  }

  @Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Listed in SingletonC; the activity-retained builder entry point that SingletonC implements
   * hands out the builder bound here.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC, so each activity component sees the retained component's
   * bindings, including the view-model KeyModule bindings.
   */
  @Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also listed in ActivityRetainedC, so view-model components hang below the retained component
   * and not below any one activity component.
   */
  @Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed in ActivityC: views directly in an activity get a child of that activity's component.
   */
  @Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed in ActivityC; FragmentComponentManager reaches this builder through the
   * FragmentComponentBuilderEntryPoint that ActivityC implements.
   */
  @Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed in FragmentC, so views inside a fragment see fragment bindings as well as activity
   * ones.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root of the tree: it holds the app-wide modules and, through the two builder modules, is
   * parent of ActivityRetainedC and ServiceC. ApplicationContextModule supplies the Application
   * that Hilt_CupidsQuestApp passes in. Implementing CupidsQuestApp_GeneratedInjector is what lets
   * Hilt_CupidsQuestApp.onCreate cast the component and inject the application.
   */
  @Component(modules = {
      AppModule.class,
      ApplicationContextModule.class,
      DatabaseModule.class,
      FcmModule.class,
      FileUploadModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      HoroScopeModule.class,
      NetworkModule.class,
      SharedPreferenceModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class
  })
  @Singleton
  public abstract static class SingletonC implements CupidsQuestApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * One KeyModule for each of the seven view models sits here, a level above ViewModelC, so
   * ActivityC and ViewModelC, both children, can read those bindings. A new view model needs its
   * KeyModule here and its BindsModule in ViewModelC.
   */
  @Subcomponent(modules = {
      EnableLoveMeterViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      MainActivityViewModel_HiltModules.KeyModule.class,
      MatchesViewModel_HiltModules.KeyModule.class,
      QuestionnaireViewModel_HiltModules.KeyModule.class,
      RedeemVoucherViewModel_HiltModules.KeyModule.class,
      SplashViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
  })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements one injector interface for each of the seven activities, so this single component
   * type can inject any of them once cast to that activity's interface; an activity with injected
   * fields needs its injector added here.
   */
  @Subcomponent(modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  @ActivityScoped
  public abstract static class ActivityC implements EnableLoveMeterActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MatchesActivity_GeneratedInjector,
      QuestionnaireActivity_GeneratedInjector,
      RedeemVoucherActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The seven BindsModule entries feed the view models that HiltViewModelFactory reaches through
   * ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(modules = {
      EnableLoveMeterViewModel_HiltModules.BindsModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      MainActivityViewModel_HiltModules.BindsModule.class,
      MatchesViewModel_HiltModules.BindsModule.class,
      QuestionnaireViewModel_HiltModules.BindsModule.class,
      RedeemVoucherViewModel_HiltModules.BindsModule.class,
      SplashViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  })
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A child of ActivityC with no modules, so a plain view sees activity-level and higher bindings
   * but no fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments their default view-model factory,
   * and the view-with-fragment entry point exposes the builder from
   * ViewWithFragmentCBuilderModule.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
