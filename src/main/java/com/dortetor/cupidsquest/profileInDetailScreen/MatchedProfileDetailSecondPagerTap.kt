package com.dortetor.cupidsquest.profileInDetailScreen

/**
 * A single shared instance, so every use passes the same reference.
 */
private data object MatchedProfileDetailSecondPagerTap : () -> Unit {
    override fun invoke() {
        // No operation for the fifth action in detail screen
    }
}
