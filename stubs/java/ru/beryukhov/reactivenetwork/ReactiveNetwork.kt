// Stand-in for ReactiveNetwork (ru.beryukhov:reactivenetwork): not served by the registry; holds only the members this project calls.
package ru.beryukhov.reactivenetwork

import java.net.NetworkInterface
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/** Connectivity as whether a network interface other than loopback is up, checked every 2 s (no probe host is contacted). */
class ReactiveNetwork {
    fun observeInternetConnectivity(): Flow<Boolean> = flow {
        while (true) {
            emit(NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().any { it.isUp && !it.isLoopback })
            delay(2000)
        }
    }.distinctUntilChanged()
}
