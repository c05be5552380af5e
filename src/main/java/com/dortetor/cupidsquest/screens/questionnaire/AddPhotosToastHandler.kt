package com.dortetor.cupidsquest.screens.questionnaire

import android.widget.Toast

/**
 * Shows a short toast; Toast needs a Looper, so call it on the main thread.
 */
internal class AddPhotosToastHandler(private val activity: QuestionnaireActivity) : (String) -> Unit {
	override fun invoke(it: String) {
		Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
	}
}
