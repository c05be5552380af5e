/*
 * Four states, not started, loading, error and success, tracking one sign-out attempt.
 */
package com.dortetor.cupidsquest.screens.matches

enum class SIGNOUT{
    NOT_INIT,
    ERROR,
    SUCCESS,
    LOADING
}
