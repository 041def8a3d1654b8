/*
 * Base activity that, while in the foreground, watches the network status flow and passes every
 * lost or unavailable status to the subclass's handleNoNetwork. onCreate must run first: it
 * injects the dependencies and gives the analytics dispatcher a freshly created flag client.
 * onResume starts the collecting coroutine and onPause cancels it, so collection only runs between
 * the two. When a result for REQUEST_NO_NETWORK_ACTIVITY comes back OK, the activity relaunches
 * itself with its own intent and finishes.
 */
package com.valnotix.wiw.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.launchdarkly.LDClientFactory
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.NetworkStatusRepository
import com.valnotix.wiw.util.NetworkStatusState
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

abstract class NetworkAwareActivity : ConfigurationRetainerActivity() {

    @Inject lateinit var ldClient: LDClientFactory
    @Inject lateinit var analyticsDispatcher: AnalyticsDispatcher
    @Inject lateinit var networkStatusRepository: NetworkStatusRepository
    @Inject lateinit var coroutineContextProvider: CoroutineContextProvider

    override var LOGTAG: String = NetworkAwareActivity::class.simpleName.orEmpty()
    protected val REQUEST_NO_NETWORK_ACTIVITY = 404
    /**
     * Null while paused; observeNetwork cancels any earlier job before starting a new one.
     */
    private var networkJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.userComponent.inject(this)
        analyticsDispatcher.setLDClient(ldClient.create())
    }

    override fun onResume() {
        super.onResume()
        observeNetwork()
    }

    override fun onPause() {
        networkJob?.cancel()
        networkJob = null
        super.onPause()
    }

    protected open fun observeNetwork() {
        networkJob?.cancel()
        networkJob = coroutineContextProvider.createScope().launch {
            try {
                // Only lost or unavailable statuses pass the filter, so other states never reach
                // handleNoNetwork.
                networkStatusRepository.state
                    .filter { it is NetworkStatusState.NetworkStatusLost || it is NetworkStatusState.NetworkStatusUnavailable }
                    .collectLatest { handleNoNetwork() }
            } catch (e: CancellationException) {
                // Rethrown so the cancellation from onPause ends the coroutine instead of being
                // logged as a crash.
                throw e
            } catch (t: Throwable) {
                CrashlyticsLog.e(LOGTAG, t.message, t)
            }
        }
    }

    protected abstract fun handleNoNetwork()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Restart this screen once the no-network screen reports success
        if (requestCode == REQUEST_NO_NETWORK_ACTIVITY && resultCode == Activity.RESULT_OK) {
            startActivity(intent)
            finish()
        } else super.onActivityResult(requestCode, resultCode, data)
    }
}
