package com.dortetor.cupidsquest.profileInDetailScreen

/**
 * A single shared instance, so every use passes the same reference.
 */
private data object MatchedProfileDetailImageClick : () -> Unit {
    override fun invoke() {
        // No operation for the first action in detail screen
    }
}
