/*
 * Keeps the user on this screen until internet connectivity returns, then closes it with
 * RESULT_OK. onCreate inflates the layout, installs the toolbar and starts monitorConnection.
 * monitorConnection collects a connectivity flow inside lifecycleScope, so collection ends when
 * the activity is destroyed. The back button is ignored while offline.
 */
package com.valnotix.wiw.ui

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.valnotix.wiw.databinding.ActivityNoNetworkBinding
import com.valnotix.wiw.util.NetworkUtils
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import ru.beryukhov.reactivenetwork.ReactiveNetwork

class NoNetworkActivity : RxAppCompatActivity() {

    private lateinit var binding: ActivityNoNetworkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoNetworkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarNoNetwork.root)

        monitorConnection()
    }

    private fun monitorConnection() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                ReactiveNetwork()
                    .observeInternetConnectivity()
                    .collectLatest { isConnected: Boolean ->
                        withContext(Dispatchers.Main) {
                            // Only a true emission closes the screen, and false values are
                            // ignored. setResult and finish run on the main dispatcher because the
                            // collection itself runs on IO.
                            if (isConnected) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }
            }
        }
    }

    override fun onBackPressed() {
        // If NetworkUtils reports no network, back does nothing and the screen stays up.
        if (!NetworkUtils.hasNetwork(this)) return

        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    companion object {

        private val LOGTAG = NoNetworkActivity::class.java.simpleName
    }
}
