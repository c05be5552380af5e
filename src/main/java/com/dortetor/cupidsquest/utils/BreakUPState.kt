package com.dortetor.cupidsquest.utils

/**
 * State of the break-up flow on the profile screen; the two error states carry the failure code.
 */
sealed class BreakUPState {
    object LOADING : BreakUPState()
    object NotInit : BreakUPState()
    object AlreadyInit : BreakUPState()
    object BREAK_UP_SHOW_WARN : BreakUPState()
    object BREAK_UP_SHOW_CANCEL_WARN : BreakUPState()
    object NEW_REQUEST : BreakUPState()
    object BREAK_UP_CANCEL_SUCCESS : BreakUPState()
    data class BREAK_UP_CANCEL_ERROR(val code: String) : BreakUPState()
    data class BREAK_UP_REQUEST_ERROR(val code: String) : BreakUPState()
}
