/*
 * Navigation options that pop the date-of-birth screen, inclusively, off the back stack before
 * moving on.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.navigation.NavOptionsBuilder

val DobNavOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo(
        route = QuestionnaireScreenRoute.DobSelectionScreen.route,
        popUpToBuilder = DobPopUpInclusive
    )
}
