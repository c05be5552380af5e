package com.dortetor.cupidsquest.screens.redeemvoucher

/**
 * The answer a redeem dialog passes back: YES from its button, NO otherwise.
 */
enum class DIALOGSTATE {
    YES, NO
}
