/*
 * Watches the system's default network and republishes its callbacks as NetworkEvents on a flow.
 * ConnectivityManager invokes the callback object registered in init. Each callback launches a
 * coroutine in the provider's default scope that emits the matching event into _stateFlow, which
 * networkEvents exposes read-only. The backing flow is a StateFlow that starts at NoEventsYet, so
 * a new collector receives only the latest event.
 */
package com.valnotix.wiw

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.valnotix.wiw.NetworkEvents.NoEventsYet
import com.valnotix.wiw.NetworkEvents.OnCapabilitiesChanged
import com.valnotix.wiw.NetworkEvents.OnLost
import com.valnotix.wiw.NetworkEvents.OnNetworkAvailable
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NetworkCallbackManager(context: Context, val coroutineContextProvider: CoroutineContextProvider) {

    private val scope = coroutineContextProvider.defaultScope()

    /**
     * Typed as MutableSharedFlow but built as a StateFlow, so an event equal to the current value
     * is dropped; the event classes are not data classes, so only the same instance counts as
     * equal.
     */
    internal val _stateFlow: MutableSharedFlow<NetworkEvents> = MutableStateFlow<NetworkEvents>(NoEventsYet)
    val networkEvents: SharedFlow<NetworkEvents> = _stateFlow.asSharedFlow()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            scope.launch {
                _stateFlow.emit(OnNetworkAvailable(network))
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            scope.launch {
                _stateFlow.emit(OnLost(network))
            }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            scope.launch {
                _stateFlow.emit(OnCapabilitiesChanged(network, networkCapabilities))
            }
        }
    }

    init {
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        val connection = context.getSystemService(ConnectivityManager::class.java)
        // The !! throws if the service lookup returns null.
        connection!!.registerDefaultNetworkCallback(networkCallback)
    }
}
