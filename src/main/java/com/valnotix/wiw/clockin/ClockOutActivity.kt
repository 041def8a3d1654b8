/*
 * Runs the clock-out screen: a presenter, injected in onCreate, drives it by calling render with
 * view states, which this activity turns into navigation inside the nav host, a
 * location-permission step, a toolbar title or an opened help link. The permission step checks the
 * current grant, may show a primer dialog, then asks the system, and it reports the outcome back
 * to the presenter. On denial a permission-access screen is launched, and its result either asks
 * the system again or closes the flow. A successful clock-out shows a snackbar and finishes with
 * RESULT_OK after a delay.
 */
package com.valnotix.wiw.clockin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.fragment.ClockInErrorFragment
import com.valnotix.wiw.clockin.fragment.ClockOutErrorFragment
import com.valnotix.wiw.clockin.fragment.ClockOutLoadingFragmentDirections
import com.valnotix.wiw.databinding.ActivityClockOutBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ondemandpay.OnDemandPayPromotionActivity
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity
import com.valnotix.wiw.permissions.AskPermissionDialogFragment
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

class ClockOutActivity : BaseAppCompatActivity(), RenderableView {
    /**
     * Set by the injection in onCreate, and any access before that throws.
     */
    internal lateinit var presenter: ClockOutPresenter

    private lateinit var binding: ActivityClockOutBinding
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the
     * activity-result API needs. RESULT_OK from the permission-access screen asks the system
     * again, and any other result closes this screen.
     */
    private val locationSettingsResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                promptUserForLocationPermissionActual()
            } else {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClockOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before attachView below, because presenter is lateinit.
        Injector.getUserComponent().plus(ClockOutModule(this)).inject(this)

        val toolbar = binding.toolbar.root
        toolbar.title = getString(R.string.clock_out)
        setSupportActionBar(toolbar)

        // Set up before the presenter can render a state that shows the primer dialog, so the
        // dialog's answer has a listener.
        listenForPermissionRationaleCallback()
        // Intent extras take priority, and the saved state is used only when the intent has no
        // extras.
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_clock_out_error, menu)
        // The help item is shown and enabled only while the matching error fragment is visible.
        menu.findItem(R.id.menu_help)?.apply {
            val isClockOutError = currentVisibleFragment is ClockInErrorFragment
            isVisible = isClockOutError
            isEnabled = isClockOutError
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs again after each render, because render calls invalidateOptionsMenu, so help
        // visibility follows the current destination.
        menu.findItem(R.id.menu_help)?.apply {
            val isClockedOutError = currentVisibleFragment is ClockOutErrorFragment
            isVisible = isClockedOutError
            isEnabled = isClockedOutError
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up is consumed only on the error screen; elsewhere returning false leaves it to
                // default handling.
                if (currentVisibleFragment is ClockOutErrorFragment) {
                    presenter.onDismissed()
                    finish()
                    true
                } else {
                    false
                }
            }
            R.id.menu_help -> {
                presenter.onHelpClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The presenter hears of the dismissal before the activity is popped.
        presenter.onDismissed()
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() &&
                    grantResults.all { grantResult -> grantResult == PackageManager.PERMISSION_GRANTED }
                ) {
                    presenter.onLocationPermissionGranted()
                } else {
                    presenter.onLocationPermissionDenied()
                }
            }
            else -> {
                /* no-op */
            }
        }
    }

    /**
     * The message says "they're" or "you're" depending on whether the presenter is clocking out
     * another user. Finishing waits SNACKBAR_DELAY_MILLIS (3000 ms) so the snackbar is seen. Then
     * the result is set, the activity finishes and, only if shouldPrompt, the promotion screen
     * opens with its don't-show-again option.
     */
    fun onClockedOut(shouldPrompt: Boolean = false) {
        val clockingOutOtherUser = presenter.isClockingOutOtherUser()
        val message = getString(
            if (clockingOutOtherUser) {
                R.string.clockin_theyre_now_clocked_out
            } else {
                R.string.clockin_youre_now_clocked_out
            }
        )
        showSnackbarMessage(message)
        binding.rootClockout.postDelayed(
            {
                setResult(RESULT_OK)
                finish()
                if (shouldPrompt) {
                    startActivity(OnDemandPayPromotionActivity.IntentBuilder(this).withDontShowAgain().build())
                }
            },
            SNACKBAR_DELAY_MILLIS
        )
    }

    override fun render(state: ViewState) {
        // Conditions are tried in order and at most one branch runs. A state that matches none
        // only refreshes the menu.
        when {
            state is MaybePromptForLocationPermission -> maybePromptForLocationPermission()
            state is LocationPermissionDenied -> renderLocationPermissionDenied()
            state is ClockOutFragmentState.PunchStateError -> renderPunchStateError(state)
            state is ClockOutFragmentState.ShiftClockOut -> renderShiftClockOut(state)
            state is UpdateTitleClockOutOtherUser -> updateTitleClockOutOtherUser(state)
            state is ShowHelp -> renderHelp(state)
        }
        invalidateOptionsMenu()
    }

    /**
     * Already granted goes straight to the presenter. The primer dialog is used only when the
     * system advises a rationale and the presenter's clock-out location restriction is on. Every
     * other case goes straight to the system request.
     */
    private fun maybePromptForLocationPermission() {
        when {
            hasLocationPermission() -> presenter.onLocationPermissionGranted()
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
                presenter.isClockOutLocationRestrictionOn() -> showPermissionRationale()
            else -> promptUserForLocationPermissionActual()
        }
    }

    private fun renderLocationPermissionDenied() {
        showAllowPermissionAccessActivity()
    }

    private fun showAllowPermissionAccessActivity() {
        locationSettingsResultLauncher.launch(
            AllowPermissionAccessActivity.IntentBuilder(
                this,
                AllowPermissionAccessActivity.AllowPermissionType.LOCATION_OUT
            )
                .build()
        )
    }

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    private fun showPermissionRationale() {
        // The same tag is used to show the dialog below, so it finds an earlier instance, for
        // example one restored after recreation.
        val existingFragment =
            supportFragmentManager.findFragmentByTag("com.valnotix.wiw.permissions.askpermission")

        // No second dialog appears while one is attached and not being removed, or once the
        // presenter reports it was shown this session.
        if ((existingFragment != null && existingFragment.isAdded && !existingFragment.isRemoving) ||
            presenter.hasShownPermissionDialogThisSession()
        ) {
            return
        }

        val dialog =
            AskPermissionDialogFragment.newInstance(
                AllowPermissionAccessActivity.AllowPermissionType.LOCATION_OUT
            )
        dialog.show(
            supportFragmentManager,
            "com.valnotix.wiw.permissions.askpermission"
        )
        // Tracked only on the path where the dialog is actually shown.
        presenter.trackLocationPermissionPrimerShown()
    }

    private fun promptUserForLocationPermissionActual() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            LOCATION_PERMISSION_REQUEST
        )
    }

    private fun listenForPermissionRationaleCallback() {
        supportFragmentManager.setFragmentResultListener(
            "com.valnotix.wiw.permissions.askpermission.request",
            this
        ) { _, bundle ->
            val action: String? = bundle.getString("com.valnotix.wiw.permissions.askpermission.action.key")
            // The primary action asks the system for the permission and cancel closes the screen;
            // a null or unknown action is ignored.
            when (action) {
                "com.valnotix.wiw.permissions.askpermission.action.primary" -> {
                    promptUserForLocationPermissionActual()
                }
                "com.valnotix.wiw.permissions.askpermission.action.cancel" -> {
                    finish()
                }
            }
        }
    }

    private fun renderShiftClockOut(state: ClockOutFragmentState.ShiftClockOut) {
        val timeId = state.time.id
        val userId = state.clockOutUserId
        // Without a shift view model, -1 is passed as the shift id to the clock-out destination.
        val shiftId = state.shiftViewModel?.id ?: -1L
        changeNavHostFragment(
            ClockOutLoadingFragmentDirections.actionLoadingToClockOut(timeId, userId, shiftId)
        )
    }

    private fun renderPunchStateError(state: ClockOutFragmentState.PunchStateError) {
        changeNavHostFragment(
            ClockOutLoadingFragmentDirections.actionLoadingToClockOutError(state.errorCode.code)
        )
    }

    /**
     * The safe cast means nothing happens if the fragment is missing or isn't a NavHostFragment.
     */
    private fun changeNavHostFragment(action: NavDirections) {
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)
            ?.navController
            ?.navigate(action)
    }

    private fun updateTitleClockOutOtherUser(state: UpdateTitleClockOutOtherUser) {
        binding.toolbar.root.title = getString(
            R.string.clockout_other_user_activity_title,
            state.clockOutUser.firstName
        )
    }

    private fun renderHelp(state: ShowHelp) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.url)))
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.rootClockout, message, Snackbar.LENGTH_SHORT).show()
    }

    private val currentVisibleFragment: Fragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.navHostFragment)?.let { navHost ->
                return navHost.childFragmentManager.fragments.last()
            }
            return null
        }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to pick out the location request.
         */
        private const val LOCATION_PERMISSION_REQUEST = 100
        private const val SNACKBAR_DELAY_MILLIS = 3000L
    }

    /**
     * Each method stores one Long extra in the intent and returns this, so calls chain before
     * build().
     */
    class IntentBuilder(context: Context, screen: String? = null, target: String? = null) : com.valnotix.wiw.util.IntentBuilder<ClockOutActivity>(
        context, ClockOutActivity::class.java,
        "com.valnotix.wiw.clockin.clockout", screen, target
    ) {
        fun clockOutUser(clockOutUserId: Long): IntentBuilder {
            intent.putExtra(EXTRA_CLOCK_OUT_USER_ID, clockOutUserId)
            return this
        }

        fun shiftId(shiftId: Long): IntentBuilder {
            intent.putExtra(EXTRA_SHIFT_ID, shiftId)
            return this
        }

        companion object {
            /**
             * Internal so that other classes in this module can read the extras by the same keys.
             */
            internal const val EXTRA_CLOCK_OUT_USER_ID =
                "com.valnotix.wiw.clockin.clockout.extra.clockOutUserId"
            internal const val EXTRA_SHIFT_ID = "com.valnotix.wiw.clockin.clockout.extra.shiftId"
        }
    }
}
