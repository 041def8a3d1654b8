/*
 * Runs the clock-in flow. The presenter is attached in onCreate with the launch extras or the
 * saved state. It then drives the screen by calling render with ViewState objects, which the
 * activity turns into navigation, a snackbar, a permission step or a help link. Navigation goes
 * through the NavHostFragment's controller, and the action chosen depends on which fragment is on
 * top, since each fragment's Directions class only offers moves from that fragment. Location
 * permission is a chain: a check, an optional rationale dialog whose answer returns through a
 * fragment result listener, the system prompt, and on denial a settings screen whose result either
 * retries the prompt or closes the flow.
 */
package com.valnotix.wiw.clockin

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.fragment.ClockInErrorFragment
import com.valnotix.wiw.clockin.fragment.ClockInLoadingFragment
import com.valnotix.wiw.clockin.fragment.ClockInLoadingFragmentDirections
import com.valnotix.wiw.clockin.fragment.ShiftClockInFragment
import com.valnotix.wiw.clockin.fragment.ShiftClockInFragmentDirections
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionFragment
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionFragmentDirections
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInFragment
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInFragmentDirections
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ActivityClockInBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity
import com.valnotix.wiw.permissions.AskPermissionDialogFragment
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.safeNavigate
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import timber.log.Timber

class ClockInActivity : BaseAppCompatActivity(), RenderableView {
    companion object {
        /**
         * Request code matched in onRequestPermissionsResult; results with any other code are
         * ignored there.
         */
        private const val LOCATION_PERMISSION_REQUEST = 100
        /**
         * Serves as the rationale dialog's fragment tag and as the prefix of its result request
         * key and action strings, so the listener only reacts to results built with this same
         * prefix.
         */
        private const val LOCATION_PERMISSION_ASK = "com.valnotix.wiw.permissions.askpermission"
    }

    private lateinit var binding: ActivityClockInBinding

    /**
     * Set by the subcomponent's inject call in onCreate; being lateinit, any access before that
     * throws.
     */
    @Inject
    internal lateinit var presenter: ClockInPresenter

    /**
     * Registered at construction, before the activity starts, as result launchers require.
     * RESULT_OK from the settings screen retries the system permission request; any other result,
     * including backing out, closes the clock-in flow.
     */
    private val locationSettingsResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> promptUserForLocationPermissionActual()
            else -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityClockInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before attachView below, which uses the presenter; the module
        // receives this activity.
        Injector.userComponent.plus(ClockInModule(this)).inject(this)

        val toolbarBinding = binding.toolbar
        val toolbar = toolbarBinding.root
        toolbar.title = getString(R.string.clock_in)
        setSupportActionBar(toolbar)
        // Toolbar navigation records a cancel before closing, while the back button reports
        // onDismissed instead.
        toolbar.setNavigationOnClickListener {
            presenter.trackClockInCanceled()
            finish()
        }

        // Registered in onCreate so a listener exists whenever the rationale dialog posts its
        // result, including after the activity is recreated.
        listenForPermissionRationaleCallback()

        // Launch extras take precedence; savedInstanceState is used only when the intent has no
        // extras, and both may be null.
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_clock_in_error, menu)

        // The help item is shown and enabled only while the error fragment is on top;
        // onPrepareOptionsMenu repeats the check because render invalidates the menu after every
        // state.
        val menuItem = menu.findItem(R.id.menu_help)
        menuItem?.apply {
            val isErrorVisible = getCurrentVisibleFragment() is ClockInErrorFragment
            setVisible(isErrorVisible)
            isEnabled = isErrorVisible
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItem = menu.findItem(R.id.menu_help)
        menuItem?.apply {
            val isErrorVisible = getCurrentVisibleFragment() is ClockInErrorFragment
            setVisible(isErrorVisible)
            isEnabled = isErrorVisible
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home is consumed only on the error screen, where it reports a dismissal and
                // closes; elsewhere false is returned and the event is left unhandled here.
                if (getCurrentVisibleFragment() is ClockInErrorFragment) {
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
        // The dismissal is reported before the default back handling runs.
        presenter.onDismissed()
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // An empty result array counts as denied; otherwise every entry must be granted. Only
            // fine location is requested, so there is normally one entry.
            val granted =
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (granted) {
                presenter.onLocationPermissionGranted()
            } else {
                presenter.onLocationPermissionDenied()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super.onDestroy keeps the presenter's view reference until the
        // activity's own teardown is done.
        presenter.detachView()
    }

    fun onClockedIn() {
        // Wording depends on whether the presenter is clocking in another user rather than the
        // current one.
        val res = if (presenter.isClockingInOtherUser()) {
            R.string.clockin_theyre_now_clocked_in
        } else {
            R.string.clockin_youre_now_clocked_in
        }

        showSnackbarMessage(getString(res))

        // show message for it to finish before closing activity
        binding.rootClockin.postDelayed({
            // RESULT_OK is set only when the delayed block runs, so the caller sees success only
            // if the activity survives the 3-second wait.
            setResult(Activity.RESULT_OK)
            finish()
        }, 3_000L)
    }

    /**
     * Entry points the child fragments use to pass a user's shift choice on to the presenter.
     */
    fun onShiftChosen(shift: ShiftViewModel) {
        presenter.onShiftChosen(shift)
    }

    fun onUnscheduledShiftChosen() {
        presenter.onUnscheduledShiftChosen()
    }

    override fun render(state: ViewState) {
        // PunchStateError is also a ClockInFragmentState, so it reaches renderPunchStateError
        // through renderFragment.
        when (state) {
            is UpdateTitleClockInOtherUser -> updateTitleClockInOtherUser(state)
            is MaybePromptForLocationPermission -> maybePromptForLocationPermission()
            is LocationPermissionDenied -> renderLocationPermissionDenied()
            is ClockInFragmentState -> renderFragment(state)
            is ViewState.ErrorState -> renderError(state)
            is ClockInFragmentState.PunchStateError -> renderPunchStateError(state)
            is ShowHelp -> renderHelp(state)
        }

        // Every state refreshes the menu so the help item follows whichever fragment is now on
        // top.
        invalidateOptionsMenu()
    }

    private fun updateTitleClockInOtherUser(state: UpdateTitleClockInOtherUser) {
        binding.toolbar.root.setTitle(
            getString(
                R.string.clockin_other_user_activity_title,
                state.clockInUser.firstName
            )
        )
    }

    /**
     * Three outcomes. If permission is already granted, the presenter's granted callback runs
     * without any prompt. If it was denied before and a rationale is allowed, the primer dialog is
     * shown. Otherwise the system request is made directly.
     */
    private fun maybePromptForLocationPermission() {
        if (hasLocationPermission()) {
            presenter.onLocationPermissionGranted()
        } else {
            // Permission was denied before, render rationale.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermissionRationale()
            } else {
                promptUserForLocationPermissionActual()
            }
        }
    }

    private fun renderLocationPermissionDenied() {
        // Denial sends the user to a screen about enabling location, whose result returns through
        // locationSettingsResultLauncher.
        showAllowPermissionAccessActivity()
    }

    private fun showAllowPermissionAccessActivity() {
        locationSettingsResultLauncher.launch(
            AllowPermissionAccessActivity.IntentBuilder(
                this,
                AllowPermissionAccessActivity.AllowPermissionType.LOCATION_IN
            ).build()
        )
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun showPermissionRationale() {
        val existingDialog =
            supportFragmentManager.findFragmentByTag(LOCATION_PERMISSION_ASK)
        // Returns early when a tagged dialog is already attached and not being removed, or when
        // the presenter reports the primer already shown this session; in either case no
        // permission request is made from here.
        if (existingDialog != null &&
            (existingDialog.isAdded && !existingDialog.isRemoving) ||
            presenter.hasShownPermissionDialogThisSession()
        ) return

        val dialog =
            AskPermissionDialogFragment.newInstance(AllowPermissionAccessActivity.AllowPermissionType.LOCATION_IN)
        dialog.show(supportFragmentManager, LOCATION_PERMISSION_ASK)

        // The session flag and tracking are recorded only after the dialog is shown, so an early
        // return records nothing.
        presenter.saveHasShownPermissionDialogThisSession()
        presenter.trackLocationPermissionPrimerShown()
    }


    private fun promptUserForLocationPermissionActual() {
        // The outcome arrives in onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST
        )
    }

    private fun listenForPermissionRationaleCallback() {
        // Bound to this activity's lifecycle, so results are delivered only while it is at least
        // started, and the listener is removed on destroy.
        supportFragmentManager.setFragmentResultListener(
            LOCATION_PERMISSION_ASK + ".request",
            this
        ) { requestKey, result ->
            val action =
                result.getString(LOCATION_PERMISSION_ASK + ".action.key")

            // Primary continues to the system prompt and cancel closes the flow; a missing or
            // unknown action leaves the screen unchanged with no prompt.
            when (action) {
                LOCATION_PERMISSION_ASK + ".action.primary" -> promptUserForLocationPermissionActual()
                LOCATION_PERMISSION_ASK + ".action.cancel" -> finish()
                else -> {
                    // Do nothing
                }
            }
        }
    }

    private fun renderFragment(state: ClockInFragmentState) {
        // Each state uses the Directions class of the fragment it expects on top: loading-screen
        // actions for assumed or selected shifts and for the multi-shift list, and shift-list
        // actions for choices made from that list.
        when (state) {
            is ClockInFragmentState.AlreadyClockedIn -> renderAlreadyClockedIn()
            is ClockInFragmentState.UnscheduledShiftChosen -> renderUnscheduledShiftChosen(state)
            is ClockInFragmentState.MultipleShiftsScheduled -> renderMultipleShifts(state)
            is ClockInFragmentState.ShiftAssumed -> renderShiftAssumed(state)
            is ClockInFragmentState.UnscheduledShiftAssumed -> renderUnscheduledShiftAssumed(state)
            is ClockInFragmentState.ShiftChosen -> renderShiftChosen(state)
            is ClockInFragmentState.ShiftSelected -> renderShiftSelected(state)
            is ClockInFragmentState.PunchStateError -> renderPunchStateError(state)
        }
    }

    private fun renderAlreadyClockedIn() {
        // Only logs; no navigation, result or finish happens for this state.
        Timber.d("already clocked in")
    }

    private fun renderMultipleShifts(state: ClockInFragmentState.MultipleShiftsScheduled) {
        // Shift ids travel as a LongArray navigation argument rather than as the shift objects.
        val shiftIds = state.shifts.map { it.id }.toLongArray()

        val navigator = ClockInLoadingFragmentDirections.actionLoadingToClockInShiftList(
            shiftIds,
            state.clockInUserId
        )

        changeNavHostFragment(navigator)
    }

    private fun renderShiftAssumed(state: ClockInFragmentState.ShiftAssumed) {
        val navigator = ClockInLoadingFragmentDirections.actionLoadingToClockInShift(
            state.clockInUserId,
            state.shift.id
        )

        changeNavHostFragment(navigator)
    }

    private fun renderUnscheduledShiftAssumed(state: ClockInFragmentState.UnscheduledShiftAssumed) {
        // The source enum is passed as its name string, or null when absent, matching the string
        // form the IntentBuilder writes.
        val source = state.clockOthersInSource?.name
        val navigator = ClockInLoadingFragmentDirections.actionLoadingToClockInUnscheduledShift(
            state.clockInUserId,
            source
        )

        changeNavHostFragment(navigator)
    }

    private fun renderShiftChosen(state: ClockInFragmentState.ShiftChosen) {
        val navigator = ShiftListSelectionFragmentDirections.actionClockInShiftListToClockInShift(
            state.clockInUserId,
            state.shift.id
        )

        changeNavHostFragment(navigator)
    }

    private fun renderShiftSelected(state: ClockInFragmentState.ShiftSelected) {
        // ShiftSelected carries only an id, while ShiftAssumed carries the shift, but both lead to
        // the same destination from the loading screen.
        val navigator = ClockInLoadingFragmentDirections.actionLoadingToClockInShift(
            state.clockInUserId,
            state.shiftId
        )

        changeNavHostFragment(navigator)
    }

    private fun renderUnscheduledShiftChosen(state: ClockInFragmentState.UnscheduledShiftChosen) {
        val navigator =
            ShiftListSelectionFragmentDirections.actionClockInShiftListToClockInUnscheduledShift(
                state.clockInUserId
            )

        changeNavHostFragment(navigator)
    }

    private fun renderPunchStateError(state: ClockInFragmentState.PunchStateError) {
        // Each fragment offers its own action to the error screen, so the route depends on which
        // one is showing. With no fragment nothing happens, and with any other fragment only a
        // debug line is logged. A null shift id is sent as -1.
        getCurrentVisibleFragment()?.let { currentVisibleFragment ->
            val errorCode = state.errorCode.code
            val shiftId = state.shiftId ?: -1L

            val action = when (currentVisibleFragment) {
                is ClockInLoadingFragment ->
                    ClockInLoadingFragmentDirections.actionLoadingToClockInError(
                        errorCode,
                        shiftId
                    )

                is ShiftListSelectionFragment ->
                    ShiftListSelectionFragmentDirections.actionClockInShiftListToClockInError(
                        errorCode,
                        shiftId
                    )

                is ShiftClockInFragment ->
                    ShiftClockInFragmentDirections.actionClockInShiftToClockInError(
                        errorCode,
                        shiftId
                    )

                is UnscheduledShiftClockInFragment ->
                    UnscheduledShiftClockInFragmentDirections.actionClockInUnscheduledShiftToClockInError(
                        errorCode,
                        shiftId
                    )

                else -> {
                    null
                }
            }

            action?.let { changeNavHostFragment(it) } ?: Timber.d("action was null when attempting to display error fragment; errorCode=${state.errorCode}")
        }
    }

    private fun changeNavHostFragment(action: NavDirections) {
        // The controller is null when the host is missing or not a NavHostFragment, and navigation
        // is then skipped.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)?.navController

        // runOnUiThread runs at once on the main thread and posts otherwise, so navigation always
        // happens on the main thread.
        runOnUiThread { navController?.safeNavigate(action) }
    }

    private fun renderHelp(state: ShowHelp) {
        // Opens the presenter's URL in whatever activity handles ACTION_VIEW for it.
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse(state.url)
        startActivity(openURL)
    }

    private fun renderError(state: ViewState.ErrorState) {
        // Falls back to the generic server message when the helper yields null.
        val msg = APIErrorHelper.getErrorMessage(this, state.error)
            ?: getString(R.string.error_server)

        showSnackbarMessage(msg)
    }

    private fun showSnackbarMessage(msg: String) {
        Snackbar.make(binding.rootClockin, msg, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Returns the last fragment in the nav host's child manager, taken as the one on top, or null
     * when the host is absent.
     */
    private fun getCurrentVisibleFragment(): Fragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) ?: return null
        return navHostFragment.childFragmentManager.fragments.last()
    }

    /**
     * Builds the launch intent; the extras written here reach the presenter through intent.extras
     * in onCreate, and their keys share the prefix string passed to the base builder.
     */
    class IntentBuilder(context: Context, screen: String? = null, target: String? = null) :
        com.valnotix.wiw.util.IntentBuilder<ClockInActivity>(
            context, ClockInActivity::class.java,
            "com.valnotix.wiw.clockin.clockin", screen, target
        ) {
        fun clockInUser(clockInUserId: Long): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.clockin.clockin.extra.clockInUserId", clockInUserId)
            return this
        }

        fun shiftId(shiftId: Long): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.clockin.clockin.extra.shiftId", shiftId)
            return this
        }

        fun clockInOthersSource(source: ClockInOthersSource): IntentBuilder {
            // The enum is stored by name, so the reader must turn the string back into
            // ClockInOthersSource.
            intent.putExtra("com.valnotix.wiw.clockin.clockin.extra.clockInOthersSource", source.name)
            return this
        }
    }

}
