/*
 * Provides a string callback whose invocation does nothing.
 */
package com.dortetor.cupidsquest.screens.main.chatScreen

private object ChatMessageSendNoOp : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
