/*
 * Composable content that delegates entirely to the activity's QuestionnaireNav composable.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composable

@Composable
fun QuestionnaireOnCreateContent(
    activity: QuestionnaireActivity
) {
    activity.QuestionnaireNav()
}
