/*
 * Holds a second empty callback that does nothing when invoked.
 */
package com.dortetor.cupidsquest.screens.matches

internal val backgroundViewNoOpSecond: () -> Unit = {}
