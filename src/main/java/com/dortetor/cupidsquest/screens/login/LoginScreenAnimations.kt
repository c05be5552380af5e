/*
 * Suspending sequence that flips four Compose state flags in turn, so the composables observing
 * them animate in order.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Staggers the entrance animations of the login screen.
internal suspend fun LoginScreenAnimations(
    enableCupidsLogoAnimation: MutableState<Boolean>,
    isTextAnimated: MutableState<Boolean>,
    isLoginWithEnabled: MutableState<Boolean>,
    isTermsAndConditions: MutableState<Boolean>,
) {
    // The first two flags are toggled, so a second run reverses them, while the last two only
    // become true; the flags change at 0, 300, 600 and 800 ms.
    enableCupidsLogoAnimation.value = !enableCupidsLogoAnimation.value
    delay(300)
    isTextAnimated.value = !isTextAnimated.value
    delay(300)
    isLoginWithEnabled.value = true
    delay(200)
    isTermsAndConditions.value = true
}
