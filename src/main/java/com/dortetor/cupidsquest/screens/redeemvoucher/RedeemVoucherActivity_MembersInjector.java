/*
 * Fills the preferenceManager field of a RedeemVoucherActivity from a single provider.
 * injectMembers asks the provider for a value on each call and writes it into the field through
 * the static helper. Callers that already hold the value can call that helper directly.
 */
package com.dortetor.cupidsquest.screens.redeemvoucher;

import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemVoucherActivity_MembersInjector implements MembersInjector<RedeemVoucherActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public RedeemVoucherActivity_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<RedeemVoucherActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    // Returns a new injector on every call, the same as calling the constructor.
    return new RedeemVoucherActivity_MembersInjector(preferenceManagerProvider);}

  @Override
  public void injectMembers(RedeemVoucherActivity instance) {
    // The provider is queried at injection time, so the activity gets whatever it returns at that
    // moment.
    injectPreferenceManager(instance, preferenceManagerProvider.get());}

  public static void injectPreferenceManager(RedeemVoucherActivity instance,
      PreferenceManager preferenceManager) {
    // Assigned directly, so the field must stay reachable from this package.
    instance.preferenceManager = preferenceManager;}
}
