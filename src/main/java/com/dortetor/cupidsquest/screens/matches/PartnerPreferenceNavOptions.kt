/*
 * Supplies an empty options block for partner preference navigation and leaves the builder
 * untouched.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavOptionsBuilder

// Navigates with the default options.
internal object PartnerPreferenceNavOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
    }
}
