package com.dortetor.cupidsquest.screens.questionnaire

import androidx.navigation.NavOptionsBuilder

// Removes the enter-name screen from the back stack when moving on.
internal object EnterNamePopUpOptions : (NavOptionsBuilder) -> Unit {
	/**
	 * The route names the entry to pop; EnterNamePopUpTo makes that pop inclusive.
	 */
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo(QuestionnaireScreenRoute.EnterNameScreen.route, EnterNamePopUpTo)
	}
}
