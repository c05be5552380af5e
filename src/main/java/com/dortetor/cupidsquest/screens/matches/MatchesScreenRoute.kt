/*
 * Lists a closed set of screen destinations as singleton objects, each holding one route string;
 * because the class is sealed, a when over it can cover every case without an else branch.
 */
package com.dortetor.cupidsquest.screens.matches

sealed class MatchesScreenRoute(val route: String) {

    object ProfileEdit : MatchesScreenRoute("profile_edit")
    object WelcomeScreen : MatchesScreenRoute("welcome")
    /**
     * Unlike the others, this route starts with a capital letter, so any lookup must match that
     * exact casing.
     */
    object ContactUs : MatchesScreenRoute("Contact_us")
    object PrivacyPolicy : MatchesScreenRoute("privacy_policy")
    object TermsOfServices : MatchesScreenRoute("terms_of_services")
    object CupidsLoveMeter : MatchesScreenRoute("love_meter")
    object RedeemCoupon : MatchesScreenRoute("redeem_coupon")
    object Settings : MatchesScreenRoute("settings")
    object PartnerPreferenceEdit : MatchesScreenRoute("partner_preference_edit")
    object Background : MatchesScreenRoute("background")
    object ProfileChosen : MatchesScreenRoute("profile_chosen")
    object MatchProfileSelection : MatchesScreenRoute("match_profile_selection")
}
