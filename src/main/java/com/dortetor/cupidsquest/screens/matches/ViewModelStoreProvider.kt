/*
 * Exposes the activity's ViewModelStore as a no-argument function, reading it from the activity
 * each time it is called.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
