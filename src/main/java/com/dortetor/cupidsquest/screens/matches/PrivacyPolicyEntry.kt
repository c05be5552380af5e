package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.components.WebViewScreen

/**
 * Navigation destination that shows the privacy policy page in a WebViewScreen; back pops it
 * through PrivacyPolicyBackAction.
 */
internal class PrivacyPolicyEntry(private val navController: NavHostController) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(navStack: NavBackStackEntry, composer: Composer, changed: Int) {
        WebViewScreen(
            "Privacy Policy",
            "https://site.example/privacy-policy/",
            PrivacyPolicyBackAction(navController)
        )
    }
}
