/*
 * Declares the hook through which Hilt injects fields into a MainActivity instance.
 */
package com.dortetor.cupidsquest.screens.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
