/*
 * Builds every piece of login-screen state and animation and passes it to LoginScreenContent.
 * Remembered flags keep the dialogs, checkbox and animation stages across recompositions. Four
 * stage flags start false and are handed to LoginScreenAnimations, launched once. Each flag change
 * retargets the transitions and animateFloatAsState values, whose current State objects go to the
 * content so it redraws as they move.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * The login screen of the "Login" route: holds the dialog flags, the terms checkbox and the
 * entrance animations, and draws LoginScreenContent into a full-size BoxWithConstraints.
 * isProgress shows the progress overlay; onClick opens the terms page.
 */
@Composable
internal fun LoginScreenBox(
    activity: LoginActivity,
    isProgress: Boolean,
    onClick: () -> Unit,
) {
    // remember keeps each flag through recomposition; without it, each recomposition would close
    // the dialogs and clear the checkbox.
    val isShowDialog = remember { mutableStateOf(false) }
    val showPhoneVerification = remember { mutableStateOf(false) }
    val showOTPVerification = remember { mutableStateOf(false) }
    // The terms-warning flag sits inside a Ref.ObjectRef whose element starts as a MutableState
    // set to false, so readers reach the flag through element.
    val enableTermsWarning = remember {
        Ref.ObjectRef<MutableState<Boolean>>().apply { element = mutableStateOf(false) }
    }
    val isChecked = remember { mutableStateOf(false) }

    // Flags raised one after another by LoginScreenAnimations.
    val enableCupidsLogoAnimation = remember { mutableStateOf(false) }
    val isTextAnimated = remember { mutableStateOf(false) }
    val isLoginWithEnabled = remember { mutableStateOf(false) }
    val isTermsAndConditions = remember { mutableStateOf(false) }

    // The logo, then the title, turn upright and drop into place.
    val logoTransition = updateTransition(enableCupidsLogoAnimation.value, label = "logo")
    // While the flag is false the logo rests at angle -20f and offset -60.dp; once it turns true,
    // both move to 0 using LogoAngleSpec and LogoOffsetSpec for that segment.
    val logoAngle = logoTransition.animateFloat({ LogoAngleSpec(this) }, label = "logoAngle") { if (it) 0f else -20f }
    val logoOffset = logoTransition.animateDp({ LogoOffsetSpec(this) }, label = "logoOffset") { if (it) 0.dp else (-60).dp }
    val titleTransition = updateTransition(isTextAnimated.value, label = "title")
    // The title mirrors the logo from the other side, starting at 20f and 60.dp and easing to 0
    // when isTextAnimated turns true.
    val titleAngle = titleTransition.animateFloat({ TitleAngleSpec(this) }, label = "titleAngle") { if (it) 0f else 20f }
    val titleOffset = titleTransition.animateDp({ TitleOffsetSpec(this) }, label = "titleOffset") { if (it) 0.dp else 60.dp }

    // "Login with" fades in while the three buttons slide in from the left.
    val loginWithTextAnim = animateFloatAsState(if (isLoginWithEnabled.value) 1f else 0f, label = "loginWith")
    // All three buttons read the one isLoginWithEnabled flag, so they start together and each
    // moves from -40f to 0f.
    val googleButtonAnimation = animateFloatAsState(if (isLoginWithEnabled.value) 0f else -40f, label = "google")
    val facebookButtonAnimation = animateFloatAsState(if (isLoginWithEnabled.value) 0f else -40f, label = "facebook")
    val phoneButtonAnim = animateFloatAsState(if (isLoginWithEnabled.value) 0f else -40f, label = "phone")
    // The terms text fades from 0 to 1 once isTermsAndConditions turns true.
    val isTermsAndConditionTextAnim = animateFloatAsState(if (isTermsAndConditions.value) 1f else 0f, label = "terms")

    // Keyed on the constant true, the effect starts once when the screen enters composition, is
    // not restarted by recomposition and is cancelled if the screen leaves.
    LaunchedEffect(true) {
        LoginScreenAnimations(enableCupidsLogoAnimation, isTextAnimated, isLoginWithEnabled, isTermsAndConditions)
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // LoginScreenContent returns a function that takes the BoxWithConstraints scope, which is
        // called at once with this; onClick goes in wrapped in LoginScreenClickWrapper.
        LoginScreenContent(
            isShowDialog, showPhoneVerification, showOTPVerification, activity, enableTermsWarning,
            isProgress, logoAngle, logoOffset, titleAngle, titleOffset, isTextAnimated, isLoginWithEnabled,
            loginWithTextAnim, googleButtonAnimation, isChecked, facebookButtonAnimation,
            phoneButtonAnim, isTermsAndConditions, isTermsAndConditionTextAnim,
            LoginScreenClickWrapper(onClick)
        )(this)
    }
}
