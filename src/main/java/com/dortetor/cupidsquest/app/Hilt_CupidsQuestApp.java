package com.dortetor.cupidsquest.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of CupidsQuestApp, in the shape Hilt 2.42 gives an @HiltAndroidApp application: it builds
 * the singleton component on first use and injects the application in onCreate.
 */
public abstract class Hilt_CupidsQuestApp extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerCupidsQuestApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CupidsQuestApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection happens before the subclass's onCreate body runs past super.onCreate().
    ((CupidsQuestApp_GeneratedInjector) generatedComponent()).injectCupidsQuestApp(UnsafeCasts.<CupidsQuestApp>unsafeCast(this));
    super.onCreate();
  }
}
