// Stand-in for ReactiveNetwork (ru.beryukhov:reactivenetwork): not served by the registry; holds only the members this project calls.
package ru.beryukhov.reactivenetwork

import android.content.Context
import android.net.ConnectivityManager
import java.net.NetworkInterface
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * Connectivity as the process's ConnectivityManager reports it (a connected active network), checked every 2 s; no
 * probe host is contacted. Outside an app process (no application): whether a non-loopback network interface is up.
 */
class ReactiveNetwork {
    fun observeInternetConnectivity(): Flow<Boolean> = flow {
        while (true) {
            emit(isConnected())
            delay(2000)
        }
    }.distinctUntilChanged()

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val app = runCatching { Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context? }.getOrNull()
            ?: return NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().any { it.isUp && !it.isLoopback }
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
