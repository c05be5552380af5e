/*
 * Navigation options that pop the gender screen, inclusively, off the back stack before moving on.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.navigation.NavOptionsBuilder

val GenderNavOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo(
        route = QuestionnaireScreenRoute.GenderSelection.route,
        popUpToBuilder = GenderPopUpInclusive
    )
}
