// Stand-in for ReactiveNetwork (ru.beryukhov:reactivenetwork): not served by the registry; holds only the members this project calls.
package ru.beryukhov.reactivenetwork

import android.app.ActivityThread
import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * Connectivity as the application's ConnectivityManager reports it (a connected active network), looked up afresh on
 * every check (every 2 s), whichever thread collects; no probe host is contacted. With no application to ask, nothing
 * is emitted.
 */
class ReactiveNetwork {
    fun observeInternetConnectivity(): Flow<Boolean> = flow {
        while (true) {
            isConnected()?.let { emit(it) }
            delay(2000)
        }
    }.distinctUntilChanged()

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean? {
        val app = ActivityThread.currentApplication() ?: return null
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
