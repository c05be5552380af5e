/*
 * Pop-up-to rule that sets inclusive, so the named route is removed along with everything above
 * it.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.navigation.PopUpToBuilder

internal object TellUsAboutPopUpTo : (PopUpToBuilder) -> Unit {
	override fun invoke(builder: PopUpToBuilder) {
		builder.inclusive = true
	}
}
