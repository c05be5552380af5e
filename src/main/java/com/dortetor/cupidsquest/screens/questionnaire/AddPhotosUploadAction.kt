/*
 * Callback that asks the activity's view model to upload images, passing the application context.
 */
package com.dortetor.cupidsquest.screens.questionnaire

internal class AddPhotosUploadAction(private val activity: QuestionnaireActivity) : () -> Unit {
	override fun invoke() {
		activity.viewModel.uploadImages(activity.applicationContext)
	}
}
