/*
 * A closed set of connectivity events that NetworkCallbackManager emits, with NoEventsYet as the
 * value before any callback arrives.
 */
package com.valnotix.wiw

import android.net.Network
import android.net.NetworkCapabilities

sealed class NetworkEvents {
    object NoEventsYet : NetworkEvents()
    class OnNetworkAvailable(val network: Network) : NetworkEvents()
    class OnLost(val network: Network) : NetworkEvents()
    class OnCapabilitiesChanged(val network: Network, val networkCapabilities: NetworkCapabilities) : NetworkEvents()

    /**
     * Spells out each case's fields, because the plain classes would otherwise print only a type
     * name and a hash.
     */
    override fun toString() = when (this) {
        NoEventsYet -> "NoEventsYet"
        is OnCapabilitiesChanged -> "OnCapabilitiesChanged($network, $networkCapabilities)"
        is OnLost -> "OnLost($network)"
        is OnNetworkAvailable -> "OnNetworkAvailable($network)"
    }
}
