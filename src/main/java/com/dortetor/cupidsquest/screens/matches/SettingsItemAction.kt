/*
 * Maps each settings entry to its effect. Some entries navigate on the shared NavHostController,
 * others toggle a preference or start sign-out in the view model, and EARN_COINS shows a rewarded
 * video through the activity. Entries not matched here do nothing.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.screens.main.settingsScreen.SETTINGS

internal class SettingsItemAction(
  private val navController: NavHostController,
  private val activity: MatchesActivity,
) : (SETTINGS) -> Unit {
  override fun invoke(it: SETTINGS) {
    when (it) {
      // Theme selection navigates by a literal route string, while the other navigating entries
      // use MatchesScreenRoute constants.
      SETTINGS.THEME_SELECTION  ->   navController.navigate("theme_selection")

      SETTINGS.PARTNER_PREFERENCE  ->   navController.navigate(MatchesScreenRoute.PartnerPreferenceEdit.route)

      // This only asks the view model to sign out. activity.onSignOut runs separately through
      // SignOutAction, which MatchesSettingsContent passes as onSuccessSignOut.
      SETTINGS.LOGOUT  ->   activity.viewModel.signOut()

      SETTINGS.EARN_COINS  ->   activity.showRewardedVideo()

      SETTINGS.CUPIDS_ASSISTANT  ->   activity.viewModel.updateCupidsAssistant()

      SETTINGS.FLOATING_ANIM  ->   activity.viewModel.updateFloatingAnim()

      SETTINGS.SOUND_EFFECTS  ->   activity.viewModel.updateSoundEffect()

      SETTINGS.REDEEM  ->   navController.navigate(MatchesScreenRoute.RedeemCoupon.route)

      SETTINGS.LOVE_METER  ->   navController.navigate(MatchesScreenRoute.CupidsLoveMeter.route)

      SETTINGS.BIOMETRIC  ->   activity.viewModel.updateBiometric()

      SETTINGS.TERMS_OF_SERVICE  ->   navController.navigate(MatchesScreenRoute.TermsOfServices.route)

      SETTINGS.PRIVACY_POLICY  ->   navController.navigate(MatchesScreenRoute.PrivacyPolicy.route)

      SETTINGS.CONTACT_US  ->   navController.navigate(MatchesScreenRoute.ContactUs.route)

      else  ->      Unit
    }
  }
}
