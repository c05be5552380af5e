/*
 * Adapts a BREAK_UP callback into a no-argument action passing NOT_NOW.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

class BreakUpCancelConfirmNotNow(private val onClick: (BREAK_UP) -> Unit): () -> Unit{
    override fun invoke() {
        onClick(BREAK_UP.NOT_NOW)
    }
}
