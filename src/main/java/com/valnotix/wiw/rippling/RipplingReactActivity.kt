/*
 * Hosts a React Native screen inside the native app and sends the user back to LaunchActivity in
 * two cases: when the JS side signs out, or when a cutover is active and the repository reports a
 * status other than CUTOVER. Both exits go through exitToWiw, which clears the cutover preference,
 * schedules an icon revert and restarts the launch flow in a fresh task. Sandbox mode is chosen by
 * an intent extra that IntentBuilder sets. In that mode the React root view moves into a layout
 * with a banner and a back button.
 */
package com.valnotix.wiw.rippling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.facebook.react.views.view.setEdgeToEdgeFeatureFlagOn
import com.alvalix.BrownfieldEventsManager
import com.alvalix.RipplingSignOutListener
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository
import com.valnotix.wiw.databinding.ActivityRipplingReactBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.launch.LaunchActivity
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.AppIconManager
import com.cynovio.core.model.MigrationStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RipplingReactActivity : ReactActivity() {

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var ripplingMigrationRepository: RipplingMigrationRepository

    @Inject
    lateinit var appPreferences: AppPreferences

    private var binding: ActivityRipplingReactBinding? = null

    /**
     * Set on the first sign-out event and never cleared, so repeated events run the logout and
     * exit at most once per activity instance.
     */
    private var isHandlingBrownfieldSignOut = false

    private val brownfieldSignOutListener = RipplingSignOutListener {
        // Posting to the UI thread keeps the guard flag, the preference writes and the activity
        // start on the main thread, whichever thread calls the listener.
        runOnUiThread { handleBrownfieldSignOut() }
    }

    /**
     * Read from the launching intent on every access, and false when the extra is absent.
     */
    private val isSandboxMode: Boolean
        get() = intent.getBooleanExtra(EXTRA_SANDBOX_MODE, false)

    private val migrationStatus: String
        get() = intent.getStringExtra(EXTRA_MIGRATION_STATUS).orEmpty()

    override fun getMainComponentName(): String = "main"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and the injected fields are set before super.onCreate, so the React delegate
        // created there sees the theme and later callbacks can use appPreferences.
        setTheme(R.style.Material_Rippling)
        Injector.getApplicationComponent().inject(this)
        // The edge-to-edge flag is switched on only in sandbox mode, and before super.onCreate,
        // where the React root view is built.
        if (isSandboxMode) {
            setEdgeToEdgeFeatureFlagOn()
        }
        super.onCreate(savedInstanceState)
        BrownfieldEventsManager.addSignOutListener(brownfieldSignOutListener)
        // Runs after super.onCreate because it moves the root view the delegate has already
        // created.
        if (isSandboxMode) setupSandboxMode()
    }

    override fun onResume() {
        super.onResume()
        // The status is checked again on every resume while the preference is set; once exitToWiw
        // clears it, later resumes skip the repository call.
        if (appPreferences.isRipplingMigrationCutover()) {
            checkMigrationStatus()
        }
    }

    private fun checkMigrationStatus() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // A failed lookup is swallowed, so the result counts as unsuccessful and the user
                // stays on this screen.
                val result = runCatching { ripplingMigrationRepository.getMigrationStatus() }
                    .onFailure { }

                if (result.isSuccess) {
                    val status = result.getOrThrow()
                    // Any status string other than CUTOVER's value counts as mirroring: a status
                    // of "x" leads to exitToWiw, while an exact match leaves the screen as it is.
                    val isMirroring =
                        status.status != MigrationStatus.CUTOVER.value
                    if (isMirroring) {
                        // Switches back to the main thread because exitToWiw starts and finishes
                        // activities.
                        withContext(Dispatchers.Main) {
                            exitToWiw()
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the cutover preference first, so later onResume calls stop re-checking, then replaces
     * the whole task with LaunchActivity so Back cannot return here.
     */
    internal fun exitToWiw() {
        appPreferences.setRipplingMigrationCutover(false)
        AppIconManager.scheduleRevertToDefault()
        val intent = Intent(this, LaunchActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun handleBrownfieldSignOut() {
        if (isHandlingBrownfieldSignOut) {
            return
        }
        isHandlingBrownfieldSignOut = true

        // User data is removed and the application logged out before leaving, so LaunchActivity
        // starts signed out.
        appPreferences.removeUserInformation()
        (application as? CynoVioApplication)?.logout()
        exitToWiw()
    }

    private fun setupSandboxMode() {
        // If the delegate has no root view yet, nothing changes and the default React content view
        // stays.
        reactDelegate?.reactRootView?.let { reactRootView ->
            (reactRootView.parent as? ViewGroup)?.removeView(reactRootView)

            binding = ActivityRipplingReactBinding.inflate(layoutInflater)
            setContentView(binding?.root)

            binding?.banner?.apply {
                // Adds the status bar height to the banner's top padding because edge-to-edge
                // content draws under the status bar; for example, 16px of padding and a 24px bar
                // give 40px.
                val statusBarHeight = getStatusBarHeight()
                setPadding(
                    paddingStart,
                    paddingTop + statusBarHeight,
                    paddingEnd,
                    paddingBottom
                )
            }

            binding?.reactNativeContainer?.addView(reactRootView)
            binding?.btnGoBackToWiw?.setOnClickListener {
                // Tracks the status from the intent (empty if none) and finishes without
                // exitToWiw, so the cutover preference is left untouched.
                analyticsDispatcher.trackMigrationPreviewBackToWiw(migrationStatus)
                finish()
            }
        }
    }

    private fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform's status bar dimension by name; if it is missing the id is 0, the
        // height stays 0 and the padding is unchanged.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    override fun createReactActivityDelegate(): ReactActivityDelegate {
        // Mounts the JS component registered as "main"; the true argument turns on the Fabric
        // renderer in DefaultReactActivityDelegate.
        return DefaultReactActivityDelegate(this, mainComponentName, true)
    }

    override fun onDestroy() {
        // Unregistering stops the global manager from holding this destroyed activity and calling
        // into it.
        BrownfieldEventsManager.removeSignOutListener(brownfieldSignOutListener)
        if (appPreferences.isRipplingMigrationCutover()) {
            AppIconManager.syncAppIcon(this, true)
        }
        super.onDestroy()
        // Reset after the React activity is torn down, so later screens follow the system night
        // mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    class IntentBuilder(private val context: Context) {
        private var isSandboxMode = false
        private var canGoBack = false
        private var migrationStatus = ""

        /**
         * Enabling sandbox mode also allows going back; call canGoBack afterwards to override it,
         * for example sandboxMode(true).canGoBack(false) clears the task.
         */
        fun sandboxMode(enabled: Boolean) = apply {
            isSandboxMode = enabled
            canGoBack = enabled
        }

        fun canGoBack(enabled: Boolean) = apply {
            canGoBack = enabled
        }

        fun migrationStatus(status: String) = apply {
            migrationStatus = status
        }

        fun build() = Intent(context, RipplingReactActivity::class.java).apply {
            putExtra(EXTRA_SANDBOX_MODE, isSandboxMode)
            putExtra(EXTRA_MIGRATION_STATUS, migrationStatus)
            // Without back navigation the activity starts in a new, cleared task, so finishing it
            // leaves none of this app's screens beneath it.
            if (!canGoBack) flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    companion object {
        private const val EXTRA_SANDBOX_MODE = "extra_sandbox_mode"
        private const val EXTRA_MIGRATION_STATUS = "extra_migration_status"
    }
}
