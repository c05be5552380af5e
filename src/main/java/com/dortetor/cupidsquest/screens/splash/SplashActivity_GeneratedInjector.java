/*
 * Declares the method a dependency component uses to inject a SplashActivity.
 */
package com.dortetor.cupidsquest.screens.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
