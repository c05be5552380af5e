/*
 * Supplies the RedeemVoucherViewModel key string as a Factory. Every instance is interchangeable,
 * so create hands out one shared instance held in a nested class. That instance is built the first
 * time InstanceHolder is touched. get and the static provide both return the KeyModule string
 * after a null check.
 */
package com.dortetor.cupidsquest.screens.redeemvoucher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedeemVoucherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RedeemVoucherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; for the literal it
    // returns, it never does.
    return Preconditions.checkNotNullFromProvides(RedeemVoucherViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class defers creating INSTANCE until create first reads it; class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final RedeemVoucherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedeemVoucherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
