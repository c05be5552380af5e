/*
 * Lists the states a touched photo item can be in.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

enum class ItemActionState {
    IDLE,
    LONG_TOUCH_OR_SOMETHING_ELSE,
    DRAG,
    SWIPE,
    HANDLED_LONG_TOUCH
}
