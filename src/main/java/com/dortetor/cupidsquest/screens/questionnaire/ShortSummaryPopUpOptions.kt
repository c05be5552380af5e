package com.dortetor.cupidsquest.screens.questionnaire

import androidx.navigation.NavOptionsBuilder

// Removes the short-summary screen from the back stack when moving on.
internal object ShortSummaryPopUpOptions : (NavOptionsBuilder) -> Unit {
	/**
	 * The route names the entry to pop; ShortSummaryPopUpTo makes that pop inclusive.
	 */
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo(QuestionnaireScreenRoute.ShortSummary.route, ShortSummaryPopUpTo)
	}
}
