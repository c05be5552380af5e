package com.dortetor.cupidsquest.profileInDetailScreen

/**
 * A single shared instance, so every use passes the same reference.
 */
private data object MatchedProfileDetailButtonRowClick : () -> Unit {
    override fun invoke() {
        // No operation for the third action in detail screen
    }
}
