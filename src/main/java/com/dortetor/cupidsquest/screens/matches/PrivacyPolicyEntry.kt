/*
 * Shows the privacy policy page in a web view titled "Privacy Policy", whose back action pops the
 * navigation stack.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.components.WebViewScreen

@Composable
internal fun PrivacyPolicyEntry(navController: NavHostController, navStack: NavBackStackEntry) {
    WebViewScreen(
        "Privacy Policy",
        "https://site.example/privacy-policy/",
        PrivacyPolicyBackAction(navController)
    )
}
