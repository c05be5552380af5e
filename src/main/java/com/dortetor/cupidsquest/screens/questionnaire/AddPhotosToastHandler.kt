/*
 * Callback that shows the given message as a short toast on the questionnaire activity.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import android.widget.Toast

internal class AddPhotosToastHandler(private val activity: QuestionnaireActivity) : (String) -> Unit {
	override fun invoke(message: String) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
	}
}
