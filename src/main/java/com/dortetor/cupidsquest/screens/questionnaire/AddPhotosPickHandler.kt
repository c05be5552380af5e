/*
 * Callback that passes a profile-picture dialog action unchanged to the activity's image-picker
 * handler.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ProfilePicDialogAction

internal class AddPhotosPickHandler(private val activity: QuestionnaireActivity) : (ProfilePicDialogAction) -> Unit {
	override fun invoke(action: ProfilePicDialogAction) {
		activity.onImagePickerClick(action)
	}
}
