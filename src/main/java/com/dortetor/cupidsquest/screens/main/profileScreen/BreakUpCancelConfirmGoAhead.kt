/*
 * Adapts a BREAK_UP callback into a no-argument action passing GO_HEAD.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

class BreakUpCancelConfirmGoAhead(private val onClick: (BREAK_UP) -> Unit): () -> Unit{
    override fun invoke() {
        onClick(BREAK_UP.GO_HEAD)
    }
}
