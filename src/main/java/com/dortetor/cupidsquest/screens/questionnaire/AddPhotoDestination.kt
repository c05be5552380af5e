/*
 * Renders the photo step of the questionnaire: AddPhotoScreen gets the activity, its view model
 * and that view model's selected images. It also gets pick, upload, speech and toast handlers,
 * each built from the activity, plus AddPhotosNoOp.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.AddPhotoScreen

@ExperimentalFoundationApi
@Composable
fun AddPhotoDestination(
    activity: QuestionnaireActivity,
    backStackEntry: NavBackStackEntry,
) {
    AddPhotoScreen(
        activity,
        activity.viewModel,
        activity.viewModel.selectedImages,
        AddPhotosPickHandler(activity),
        AddPhotosUploadAction(activity),
        AddPhotosNoOp,
        AddPhotosSpeechHandler(activity),
        AddPhotosToastHandler(activity)
    )
}
