/*
 * Returned from a DisposableEffect, it removes the given global-layout listener from the view's
 * tree observer on disposal, so the listener stops firing after it leaves composition.
 */
package com.dortetor.cupidsquest.screens.main.chatScreen

import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult

class KeyboardListenerDisposer(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
): DisposableEffectResult {
    override fun dispose() = view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}
