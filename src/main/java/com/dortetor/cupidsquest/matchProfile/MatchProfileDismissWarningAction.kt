/*
 * Forwards each invocation unchanged to the wrapped dismiss-warning callback.
 */
package com.dortetor.cupidsquest.matchProfile

internal class MatchProfileDismissWarningAction(
    private val onDismissWarning: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissWarning()
    }
}
