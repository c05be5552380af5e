/*
 * Opens the choose-picker dialog by setting the Compose flag that ProfilePicDialogHandler clears.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import androidx.compose.runtime.MutableState

class ShowChoosePickerAction(
    private val isToShowChoosePickerDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isToShowChoosePickerDialog.value = true
    }
}
