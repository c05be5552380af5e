package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

/**
 * Lets callers that require a progress listener pass one that does nothing.
 */
object AnimatedProgressListener : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // progress updates are ignored
    }
}
