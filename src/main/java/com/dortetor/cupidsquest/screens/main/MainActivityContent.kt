package com.dortetor.cupidsquest.screens.main

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.screens.biometric.BiometricAuthScreen

// Shows the main scaffold once biometric authentication has passed, otherwise the biometric prompt.
internal class MainActivityContent(
    private val activity: MainActivity,
    private val navController: NavHostController
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Recompose unless the masked changed flags equal 2 and the composer permits skipping;
        // otherwise the previous output stands.
        if (changed and 11 != 2 || !composer.skipping) {
            // Throws if bioAuthenticate holds no value yet, so it must be set before the first
            // composition.
            val value = activity.viewModel.bioAuthenticate.observeAsState(composer, 8).value!!
            if (value) {
                // Each branch has its own group key, so flipping the flag replaces the subtree
                // instead of reusing its state.
                composer.startReplaceableGroup(-1393856698)
                Scaffold(
                    modifier = null,
                    scaffoldState = null,
                    topBar = `ComposableSingletons$MainActivityKt`.`lambda-1`,
                    bottomBar = composableLambda(
                        composer,
                        1229973507,
                        true,
                        MainActivityBottomBarContent(activity, navController)
                    ),
                    snackbarHost = null,
                    floatingActionButton = null,
                    floatingActionButtonPosition = 0,
                    isFloatingActionButtonDocked = false,
                    drawerContent = null,
                    drawerGesturesEnabled = false,
                    drawerShape = null,
                    drawerElevation = 0.0f,
                    drawerBackgroundColor = 0L,
                    drawerContentColor = 0L,
                    drawerScrimColor = 0L,
                    backgroundColor = 0L,
                    contentColor = 0L,
                    content = composableLambda(
                        composer,
                        -1291862261,
                        true,
                        MainActivityNavContent(activity, navController)
                    ),
                    composer,
                    3456,
                    12582912,
                    131059
                )
                // Every startReplaceableGroup needs this matching end, or the composition's group
                // structure breaks.
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1393855177)
                // Shown until authentication passes; the callback is given the activity.
                BiometricAuthScreen(MainActivityBiometricCallback(activity), composer, 0)
                composer.endReplaceableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
