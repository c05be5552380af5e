package com.dortetor.cupidsquest.screens.questionnaire

import androidx.navigation.NavOptionsBuilder

// Removes the tell-us-about screen from the back stack when moving on.
internal object TellUsAboutPopUpOptions : (NavOptionsBuilder) -> Unit {
	/**
	 * The route names the entry to pop; TellUsAboutPopUpTo makes that pop inclusive.
	 */
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo(QuestionnaireScreenRoute.TellUsAbout.route, TellUsAboutPopUpTo)
	}
}
