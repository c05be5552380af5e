/*
 * Declares one method a component implements to inject dependencies into a RedeemVoucherActivity.
 */
package com.dortetor.cupidsquest.screens.redeemvoucher;

/**
 * For Dagger.Hilt
 */
public interface RedeemVoucherActivity_GeneratedInjector {
  void injectRedeemVoucherActivity(RedeemVoucherActivity redeemVoucherActivity);
}
