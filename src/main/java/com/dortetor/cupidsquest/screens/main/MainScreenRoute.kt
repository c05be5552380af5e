/*
 * Lists each main-screen destination with the route string used to reach it. Because the class is
 * sealed, every route is one of these objects, so a when over them can be exhaustive.
 */
package com.dortetor.cupidsquest.screens.main

/**
 * route holds the string a navigation graph registers and matches.
 */
sealed class MainScreenRoute(val route: String) {
    object ProfileScreen : MainScreenRoute("profile")
    object Chat : MainScreenRoute("chat")
    object Settings: MainScreenRoute(route = "settings")
    object Themes: MainScreenRoute(route ="themes")
    object ProfileDetail : MainScreenRoute("profile_details")
    object PartnerPreference : MainScreenRoute("partner_preference")
    object ProfileEdit : MainScreenRoute("profile_edit")
    object VideoPreview : MainScreenRoute("video_preview")
    object RedeemCoupon : MainScreenRoute("redeem_coupon")
    object CupidsLoveMeter : MainScreenRoute("love_meter")
    object TermsOfServices : MainScreenRoute("terms_of_services")
    object PrivacyPolicy : MainScreenRoute("privacy_policy")
    object ContactUs : MainScreenRoute("Contact_us")
    object ImagePreview : MainScreenRoute("image_preview")
}
