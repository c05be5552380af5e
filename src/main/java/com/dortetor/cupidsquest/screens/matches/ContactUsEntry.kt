/*
 * Shows the contact page in a web view titled "Contact Us", whose back action pops the navigation
 * stack.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.components.WebViewScreen

@Composable
internal fun ContactUsEntry(navController: NavHostController, navStack: NavBackStackEntry) {
    WebViewScreen(
        "Contact Us",
        "https://site.example/contact/",
        ContactUsBackAction(navController)
    )
}
