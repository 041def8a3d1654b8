/*
 * Exposes device connectivity as a StateFlow, plus a one-off synchronous check. The flow starts
 * from a direct capability query. A default-network callback is registered only while the flow has
 * collectors, and its events are emitted through the provided scope. Collectors therefore see live
 * updates only after subscription, while hasNetworkConnection always queries the system directly.
 */
package com.valnotix.wiw.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.RemoteException
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NetworkStatusRepository(
    app: CynoVioApplication,
    contextProvider: CoroutineContextProvider
) {

    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val scope = contextProvider.createScope()
    private var callback: ConnectivityManager.NetworkCallback? = null

    /**
     * This must stay below cm, because its initializer calls getCurrentNetwork, which reads cm;
     * declared earlier, cm would still be null. Because StateFlow drops emissions equal to its
     * current value, repeated Available events do not re-notify collectors.
     */
    private val _state = MutableStateFlow(getCurrentNetwork())
    val state: StateFlow<NetworkStatusState> = _state

    /**
     * distinctUntilChanged makes subscribe run only when the count goes from zero to one or more,
     * and unsubscribe only when it returns to zero.
     */
    init {
        // Only listen for network changes while the state has collectors
        _state.subscriptionCount
            .map { count -> count > 0 }
            .distinctUntilChanged()
            .onEach { if (it) subscribe() else unsubscribe() }
            .launchIn(contextProvider.defaultScope())
    }

    fun hasNetworkConnection(): Boolean = getCurrentNetwork() == NetworkStatusState.NetworkStatusAvailable

    /**
     * Null capabilities, for example when there is no active network, or a RemoteException both
     * give Unavailable; only an INTERNET capability counts as Available.
     */
    private fun getCurrentNetwork(): NetworkStatusState {
        return try {
            val status = cm.getNetworkCapabilities(cm.activeNetwork)
            if(status?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                NetworkStatusState.NetworkStatusAvailable
            } else {
                NetworkStatusState.NetworkStatusUnavailable
            }
        } catch(e: RemoteException) {
            NetworkStatusState.NetworkStatusUnavailable
        }
    }

    private fun subscribe() {
        // A guard keeps a second callback from being registered.
        if (callback != null) return
        callback = NetworkCallbackImpl()
        cm.registerDefaultNetworkCallback(callback!!)
        // Re-queries on subscribe, so new collectors see current state even if connectivity
        // changed while nothing was listening.
        emitNetworkState(getCurrentNetwork())
    }

    private fun unsubscribe() {
        val cb = callback ?: return
        cm.unregisterNetworkCallback(cb)
        callback = null
    }

    private fun emitNetworkState(newState: NetworkStatusState) {
        // Emission is launched asynchronously on scope, so callers return before collectors
        // receive the value.
        scope.launch {
            _state.emit(newState)
        }
    }

    private inner class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            emitNetworkState(NetworkStatusState.NetworkStatusAvailable)
        }

        /**
         * Lost is produced only here; polling yields only Available or Unavailable.
         */
        override fun onLost(network: Network) {
            emitNetworkState(NetworkStatusState.NetworkStatusLost)
        }

        override fun onUnavailable() {
            emitNetworkState(NetworkStatusState.NetworkStatusUnavailable)
        }
    }
}
