/*
 * Three choices: GO_HEAD, NOT_NOW and CANCEL, one more than BREAK_UP.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

enum class BREAKUP {
    GO_HEAD, NOT_NOW, CANCEL
}
