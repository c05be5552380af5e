package com.dortetor.cupidsquest.profileChosenScreen

import androidx.compose.ui.geometry.Offset

/**
 * A single shared instance, so every use passes the same reference.
 */
private data object SecondProfileOffsetLambda : (Offset) -> Unit {
    /**
     * The offset is deliberately ignored; calling this has no effect.
     */
    override fun invoke(offset: Offset) {
        // No operation for offset changes of the second profile
    }
}
