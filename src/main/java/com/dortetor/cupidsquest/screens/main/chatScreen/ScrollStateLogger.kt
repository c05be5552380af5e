/*
 * Writes a fixed debug log entry under tag POS on each call.
 */
package com.dortetor.cupidsquest.screens.main.chatScreen

import android.util.Log

private object ScrollStateLogger : () -> Unit {
    override fun invoke() = Unit.also { Log.d("POS", "scrollstate") }
}
