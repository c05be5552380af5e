/*
 * Handles a continue press on the photo step. A list of exactly one entry is refused with a toast.
 * A null list, or one where each entry is the add-more slot or has a non-empty url, calls
 * onNextClick. Any other list raises the upload dialog flag instead.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import com.dortetor.cupidsquest.model.Image

class ContinueOrPickAction(
    private val photos: MutableLiveData<List<Image>>,
    private val activity: ComponentActivity,
    private val column: ColumnScope,
    private val onNextClick: () -> Unit,
    private val isUploadPickerDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // This check looks only at the count, not at what the single entry is; a null list skips
        // it.
        if (photos.value != null && photos.value!!.size == 1) {
            Toast.makeText(activity, "Please select atleast one image to continue", Toast.LENGTH_SHORT)
                .show()
            return
        }

        // A null list counts as all uploaded.
        val allAreUploaded =
            photos.value?.all { item -> item.isAddMore || item.url.isNotEmpty() } ?: true

        if (allAreUploaded) {
            onNextClick()
        } else {
            isUploadPickerDialog.value = true
        }
    }
}
