/*
 * Ties a default-network callback to a lifecycle. The init block adds the monitor as an observer.
 * onStart registers the callback, and onStop unregisters the same callback object, so
 * onConnectionChanged is only called between start and stop.
 */
package com.dortetor.cupidsquest.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the default network while the owner is started and reports true when a network is
 * available and false when it is lost.
 */
class ConnectivityMonitor(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val onConnectionChanged: (Boolean) -> Unit
) : DefaultLifecycleObserver {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            onConnectionChanged(true)
        }

        override fun onLost(network: Network) {
            onConnectionChanged(false)
        }
    }

    init {
        // The observer is added in init, so if the owner is already started, onStart runs at once
        // and registration begins immediately.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Unregistering needs the very object that was registered, which is why the callback is
        // held in a field.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
