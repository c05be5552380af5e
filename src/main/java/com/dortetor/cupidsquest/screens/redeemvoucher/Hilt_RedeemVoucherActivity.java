/*
 * Sets up dependency injection for RedeemVoucherActivity. Each constructor adds a listener that
 * calls inject once the context exists. inject casts the component from generatedComponent to the
 * activity's injector. The component comes from a single ActivityComponentManager that
 * componentManager builds lazily under a lock. View models are created through a factory wrapped
 * around the default one.
 */
package com.dortetor.cupidsquest.screens.redeemvoucher;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @AndroidEntryPoint RedeemVoucherActivity, in the shape Hilt 2.42 gives it: the activity is injected
 * as soon as its context is available (before onCreate), and view models come from Hilt's factory.
 */
public abstract class Hilt_RedeemVoucherActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile because it is read outside componentManagerLock; without it, another thread
   * could see a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the activity is injected at most once per instance.
   */
  private boolean injected = false;

  Hilt_RedeemVoucherActivity() {
    super();
    _initHiltInternal();
  }

  @ContentView
  Hilt_RedeemVoucherActivity(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check keeps the common path cheap. The second check, made under the lock, stops
    // a racing thread from replacing a manager that was already created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first means that re-entering inject while injection is running does not
      // inject twice.
      injected = true;
      ((RedeemVoucherActivity_GeneratedInjector) this.generatedComponent()).injectRedeemVoucherActivity(UnsafeCasts.<RedeemVoucherActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from super is handed over as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
