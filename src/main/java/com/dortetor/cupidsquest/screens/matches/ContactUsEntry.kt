package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.components.WebViewScreen

/**
 * Navigation destination that shows the contact page in a WebViewScreen; back handling goes to
 * ContactUsBackAction on this controller.
 */
internal class ContactUsEntry(private val navController: NavHostController) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(navStack: NavBackStackEntry, composer: Composer, changed: Int) {
        WebViewScreen(
            "Contact Us",
            "https://site.example/contact/",
            ContactUsBackAction(navController)
        )
    }
}
