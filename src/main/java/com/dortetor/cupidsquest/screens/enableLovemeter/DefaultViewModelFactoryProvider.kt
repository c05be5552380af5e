/*
 * Exposes the activity's default ViewModelProvider.Factory as a no-argument function, reading the
 * property on each call instead of caching it.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
