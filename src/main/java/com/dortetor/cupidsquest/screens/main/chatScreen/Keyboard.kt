/*
 * Two-state value for whether the keyboard is opened or closed.
 */
package com.dortetor.cupidsquest.screens.main.chatScreen

enum class Keyboard {
    Opened, Closed
}
