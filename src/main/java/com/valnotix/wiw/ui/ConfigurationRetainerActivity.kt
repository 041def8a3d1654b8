/*
 * Base activity that keeps a key-value map of objects alive across configuration changes, handing
 * it to the platform as the custom non-configuration instance and restoring it in onCreate.
 * Helpers such as BaseAppCompatPresenterFactory read and write that map through the
 * ConfigurationRetainer methods. Each instance also listens on RxBus2 for a LogoutConcludedEvent.
 * Unless it is an UnauthorizedScreen, it then restarts at HomeActivity in a fresh task.
 */
package com.valnotix.wiw.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.SimpleArrayMap

import com.valnotix.wiw.LogoutConcludedEvent
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.launch.HomeActivity
import com.valnotix.wiw.util.UnauthorizedScreen

import io.reactivex.disposables.Disposable

abstract class ConfigurationRetainerActivity : AppCompatActivity(), ConfigurationRetainer {

    private var instanceMap = SimpleArrayMap<String, Any?>()

    protected abstract var LOGTAG: String

    private var logoutDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restore all the retained stuff
        lastCustomNonConfigurationInstance?.let {
            // Restored before super.onCreate, so retained items are already available to anything
            // that reads them during the platform's creation steps.
            @Suppress("UNCHECKED_CAST")
            instanceMap = it as SimpleArrayMap<String, Any?>
        }

        super.onCreate(savedInstanceState)

        observeLogoutEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the logout subscription, whose callback captures this activity, once the activity
        // is destroyed.
        logoutDisposable?.dispose()
    }

    private fun observeLogoutEvent() {
        logoutDisposable = RxBus2
            .toObservable()
            .filter { item -> item is LogoutConcludedEvent }
            .map { item -> item as LogoutConcludedEvent }
            .take(1)
            .subscribe {
                if (this !is UnauthorizedScreen) {
                    val intent = Intent(this, HomeActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes every activity in the current
                    // task, so back cannot return to earlier screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
    }

    @Deprecated("Tying into platform callbacks")
    override fun onRetainCustomNonConfigurationInstance(): Any = instanceMap

    override fun <T> getItem(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return instanceMap[key] as? T?
    }

    /**
     * Null items are ignored rather than stored, so saving null leaves any earlier value under the
     * key in place.
     */
    override fun saveItem(key: String, item: Any?) { item?.let {
        instanceMap.put(key, it)
    } }

    override fun removeItem(key: String) {
        instanceMap.remove(key)
    }

    override fun clearRetainedItems() {
        instanceMap.clear()
    }

}
