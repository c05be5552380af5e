/*
 * Supplies the activity's default view model factory on demand, through a function object.
 */
package com.dortetor.cupidsquest.screens.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call, not cached.
        return activity.defaultViewModelProviderFactory
    }
}
