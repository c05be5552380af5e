package com.dortetor.cupidsquest.profileInDetailScreen

/**
 * A single shared instance, so every use passes the same reference.
 */
private data object MatchedProfileDetailSecondPagerImageClick : () -> Unit {
    override fun invoke() {
        // No operation for the sixth action in detail screen
    }
}
