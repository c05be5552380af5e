package com.dortetor.cupidsquest.screens.matches

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.lifecycle.MutableLiveData
import com.dortetor.cupidsquest.model.Image

import com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit.ProfileEditScreen

/**
 * Composes the profile edit destination. It feeds ProfileEditScreen from the activity's view model
 * and shared searchValue.
 */
class MatchesNavProfileEditContent(
    private val activity : MatchesActivity, private val navController: NavHostController
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val userInfo = activity.viewModel.userInfo.observeAsState()
        // Runs when the destination is first composed and sets searchValue to the stored location,
        // so later recompositions keep the user's edit. This requires userInfo to already hold a
        // value; otherwise the !! throws a NullPointerException.
        remember { activity.searchValue.value = userInfo.value!!.location }
        val isProgressVisible = activity.viewModel.isProgressVisible.observeAsState(false)
        val progress = activity.viewModel.progress.observeAsState()
        val userName = userInfo.value!!.displayName
        // The pop-back callback only needs navController. The other callbacks act through the activity.
        ProfileEditScreen(
            userName,
            activity.searchValue,
            progress,
            userInfo.value!!.about,
            isProgressVisible,
            activity.viewModel.selectedImages as MutableLiveData<List<Image>?>,
            ImagePickerAction(activity),
            AddressSelectedAction(activity),
            CurrentLocationAction(activity),
            LocationPermissionAction(activity),
            UploadImagesAction(activity),
            ProfileSaveAction(activity),
            PopBackAction(navController),
            DeleteFileAction(activity)
        )
    }
}
