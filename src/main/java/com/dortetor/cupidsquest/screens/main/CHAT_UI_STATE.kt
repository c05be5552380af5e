/*
 * Defines three UI states, loading, idle and error, as a plain enum.
 */
package com.dortetor.cupidsquest.screens.main

enum class CHAT_UI_STATE {
    LOADING, IDLE, ERROR
}
