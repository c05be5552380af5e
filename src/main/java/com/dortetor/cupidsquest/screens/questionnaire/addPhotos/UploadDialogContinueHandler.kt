/*
 * Hides the upload dialog first and then calls onContinueClick. It ignores the string the dialog
 * passes in.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import androidx.compose.runtime.MutableState

class UploadDialogContinueHandler(
    private val isUploadPickerDialog: MutableState<Boolean>,
    private val onContinueClick: () -> Unit
) : (String) -> Unit {

    override fun invoke(input: String) {
        isUploadPickerDialog.value = false
        onContinueClick()
    }

}
