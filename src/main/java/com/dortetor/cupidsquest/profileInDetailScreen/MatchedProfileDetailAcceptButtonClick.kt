package com.dortetor.cupidsquest.profileInDetailScreen

/**
 * A single shared instance, so every use passes the same reference.
 */
private data object MatchedProfileDetailAcceptButtonClick : () -> Unit {
    override fun invoke() {
        // No operation for the fourth action in detail screen
    }
}
