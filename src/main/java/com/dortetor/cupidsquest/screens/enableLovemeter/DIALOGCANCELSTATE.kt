/*
 * Enum with one constant, CANCEL.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

enum class DIALOGCANCELSTATE {
    CANCEL
}
