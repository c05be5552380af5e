/*
 * Adapts a BREAK_UP callback into a no-argument action sending GO_HEAD.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

class BreakUpGoAheadClick(val onClick: (breakUp: BREAK_UP) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick(BREAK_UP.GO_HEAD)
    }

}
