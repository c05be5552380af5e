package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.AddPhotoScreen

/**
 * Each callback is positional, so their order must match AddPhotoScreen's parameter list.
 */
class AddPhotoDestination(
    private val activity: QuestionnaireActivity,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        AddPhotoScreen(
            activity,
            activity.viewModel,
            activity.viewModel.selectedImages,
            {
                // The check ignores case: only "male" gets the image-only dialog, and any other
                // value gets video-or-photo.
                if (activity.preferenceManager.gender.lowercase() != "male") {
                    activity.videoPhotoSelectionDialog.show()
                } else
                    activity.imageSelectionDialog.show()
            },
            {
                activity.startCamera()
            },
            {},
            { activity.listImages() },
            { activity.checkVideoPermission() }
        )
    }
}
