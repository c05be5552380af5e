/*
 * Holds two Float States and reads each one on every access, so size and alpha always return their
 * current animated values.
 */
package com.dortetor.cupidsquest.profileChosenScreen

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

internal class TransitionData(size: State<Float>, alpha: State<Float>) {
    val size: Float by size
    val alpha: Float by alpha
}
