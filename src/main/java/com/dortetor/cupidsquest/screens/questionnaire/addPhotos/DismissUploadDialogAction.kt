/*
 * Hides the upload dialog by clearing the same Compose flag that ContinueOrPickAction sets.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import androidx.compose.runtime.MutableState

class DismissUploadDialogAction(
    private val isUploadPickerDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isUploadPickerDialog.value = false
    }

}
