/*
 * Two choices, GO_HEAD and NOT_NOW, without the CANCEL that BREAKUP has.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

enum class BREAK_UP {
    GO_HEAD, NOT_NOW
}
