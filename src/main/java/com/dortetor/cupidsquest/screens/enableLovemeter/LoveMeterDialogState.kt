/*
 * Lists the two love meter dialog states: ENABLE and CANCEL.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

enum class LoveMeterDialogState {
    ENABLE,
    CANCEL,
}
