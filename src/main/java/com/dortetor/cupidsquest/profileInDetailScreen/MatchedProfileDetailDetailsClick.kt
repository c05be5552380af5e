package com.dortetor.cupidsquest.profileInDetailScreen

/**
 * A single shared instance, so every use passes the same reference.
 */
private data object MatchedProfileDetailDetailsClick : () -> Unit {
    override fun invoke() {
        // No operation for the second action in detail screen
    }
}
