/*
 * Renders the biometric screen until the view model's bioAuthenticate flag is true; that screen's
 * callback sets the flag, which recomposes this function into the scaffold with bottom navigation
 * and nav host. Separately, the break-up warning flag is copied into local state that drives the
 * alert dialog.
 */
package com.dortetor.cupidsquest.screens.main

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.screens.biometric.BiometricAuthScreen
import com.dortetor.cupidsquest.screens.main.profileScreen.BreakUpAlertDialog

// Shows the main scaffold once biometric authentication has passed, otherwise the biometric prompt.
@Composable
internal fun onCreateContent(
    activity: MainActivity,
    navController: NavHostController
) {
    // The !! needs bioAuthenticate to already hold a value at first composition, since
    // observeAsState without an initial value starts from the current value, which may be null.
    val value = activity.viewModel.bioAuthenticate.observeAsState().value!!
    if (value) {
        Scaffold(
            topBar = MainActivityComposables.emptyTopBar,
            bottomBar = {
                activity.BottomNavigationBar(navController)
            },
            content = {
                activity.NavHostContainer(navController)
            }
        )
    } else {
        BiometricAuthScreen(MainActivityBiometricCallback(activity))
    }

    // The partner's break-up push sets showBreakUpWarningDialog; the dialog closes itself.
    val showBreakUpWarningDialog = activity.viewModel.showBreakUpWarningDialog.observeAsState()
    val isBreakUpWarningOpen = remember { mutableStateOf(false) }
    // Reruns only when the observed value changes, mapping null or false to closed and true to
    // open; once the dialog closes itself, it reopens only after the value changes again.
    LaunchedEffect(showBreakUpWarningDialog.value) {
        isBreakUpWarningOpen.value = showBreakUpWarningDialog.value == true
    }
    BreakUpAlertDialog(isBreakUpWarningOpen)
}

/**
 * Called by the biometric prompt once the user is recognised.
 */
internal class MainActivityBiometricCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Assigning LiveData.value must happen on the main thread; observers then recompose
        // onCreateContent into the scaffold branch.
        activity.viewModel.bioAuthenticate.value = true
    }
}
