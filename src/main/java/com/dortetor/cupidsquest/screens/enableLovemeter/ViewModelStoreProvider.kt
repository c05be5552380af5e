/*
 * Returns the activity's ViewModelStore on each call, as a () -> ViewModelStore function.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
