/*
 * Supplies the activity's view model store through a function object, reading it anew on every
 * invoke.
 */
package com.dortetor.cupidsquest.screens.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStoreProvider(
    private val activity: ComponentActivity
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
