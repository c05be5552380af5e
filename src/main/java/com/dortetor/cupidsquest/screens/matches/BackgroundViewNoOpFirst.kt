/*
 * Holds an empty callback for places needing a do-nothing action.
 */
package com.dortetor.cupidsquest.screens.matches

internal val backgroundViewNoOpFirst: () -> Unit = {}
