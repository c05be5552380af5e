package com.dortetor.cupidsquest.screens.main

// Listener that ignores the reported value.
internal object MainActivityListener : (Boolean) -> Unit {
    /**
     * The Boolean is discarded; calling this has no effect.
     */
    override fun invoke(value: Boolean) {

    }
}

/**
 * The connectivity monitor's listener for MainActivity.
 */
internal fun connectivityListener(): (Boolean) -> Unit = MainActivityListener
