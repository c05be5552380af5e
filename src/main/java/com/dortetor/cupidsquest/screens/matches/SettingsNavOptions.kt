/*
 * Options builder for settings navigation that sets nothing, leaving defaults.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavOptionsBuilder

internal object SettingsNavOptions : (NavOptionsBuilder) -> Unit {
  override fun invoke(builder: NavOptionsBuilder) {
  }
}
