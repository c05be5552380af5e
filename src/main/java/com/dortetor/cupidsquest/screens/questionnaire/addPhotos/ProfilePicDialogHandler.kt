/*
 * Routes a choice from the profile-picture dialog. Each of the four handled actions first clears
 * the dialog flag. Only FROM_STORAGE and TAKE_PHOTO are then passed on to onImageItemClick, while
 * DISMISS and DONE stop after hiding.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import androidx.compose.runtime.MutableState

class ProfilePicDialogHandler(
    private val isToShowChoosePickerDialog: MutableState<Boolean>,
    private val onImageItemClick: (ProfilePicDialogAction) -> Unit
) : (ProfilePicDialogAction) -> Unit {
    override fun invoke(action: ProfilePicDialogAction) {
        when (action) {
            ProfilePicDialogAction.ACTION_DISMISS, ProfilePicDialogAction.ACTION_DONE -> {
                isToShowChoosePickerDialog.value = false
            }
            ProfilePicDialogAction.FROM_STORAGE, ProfilePicDialogAction.TAKE_PHOTO -> {
                isToShowChoosePickerDialog.value = false
                onImageItemClick(action)
            }
        }
    }
}
