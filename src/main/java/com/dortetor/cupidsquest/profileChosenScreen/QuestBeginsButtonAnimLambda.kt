package com.dortetor.cupidsquest.profileChosenScreen

/**
 * A single shared instance, so every use passes the same reference.
 */
private data object QuestBeginsButtonAnimLambda : (Float) -> Unit {
    /**
     * Animated values are ignored, so progress updates have no effect.
     */
    override fun invoke(value: Float) {
        // No operation for the quest begins button animation
    }
}
