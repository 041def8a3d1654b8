/*
 * Runs the clock-in bottom sheet, in which an injected ClockInPresenter pushes ViewState objects
 * into render(). Each state either moves a nested NavHostFragment to the screen for the assumed,
 * chosen or selected shift, or shows an error or opens help. States can also drive the
 * location-permission steps, whose outcomes go back to the presenter. Those steps are a rationale
 * dialog, the system permission request, and on denial a settings activity that either retries the
 * request or resets the sheet. Injection must run before attachView, and onDestroyView detaches
 * the presenter and clears the host activity's retained items.
 */
package com.valnotix.wiw.clockin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.clockin.fragment.ClockInBottomSheetLoadingFragment
import com.valnotix.wiw.clockin.fragment.ClockInBottomSheetLoadingFragmentDirections
import com.valnotix.wiw.clockin.fragment.ShiftClockInBottomFragment
import com.valnotix.wiw.clockin.fragment.ShiftClockInBottomFragmentDirections
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionBottomFragment
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionBottomFragmentDirections
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInBottomFragment
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInBottomFragmentDirections
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.FragmentClockInBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity
import com.valnotix.wiw.permissions.AskPermissionDialogFragment
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.resetClockInBottomSheet
import com.valnotix.wiw.util.ui.safeNavigate
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import timber.log.Timber

class ClockInFragment : Fragment(), RenderableView {

    private lateinit var binding: FragmentClockInBinding

    @Inject
    internal lateinit var presenter: ClockInPresenter

    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * is started. RESULT_OK retries the system permission request, and any other result closes the
     * flow through resetClockInBottomSheet.
     */
    private val locationSettingsResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                promptUserForLocationPermissionActual()
            } else {
                resetClockInBottomSheet()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentClockInBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity is cast without a check, so it must implement ConfigurationRetainer or
        // this throws ClassCastException; onDestroyView repeats the same cast.
        Injector.getUserComponent()
            .plus(ClockInModule(activity as ConfigurationRetainer))
            .inject(this)

        // Must follow inject(), because presenter is lateinit. Fragments built by newInstance
        // always carry an arguments bundle, so savedInstanceState is only passed when arguments is
        // null.
        presenter.attachView(this, arguments ?: savedInstanceState)
        listenForPermissionRationaleCallback()
    }

    private fun listenForPermissionRationaleCallback() {
        // Listens on childFragmentManager, the same manager the rationale dialog is shown on;
        // tying the listener to this fragment's lifecycle stops delivery after it is destroyed.
        childFragmentManager.setFragmentResultListener(
            "com.valnotix.wiw.permissions.askpermission.request",
            this
        ) { _, bundle ->
            val action =
                bundle.getString("com.valnotix.wiw.permissions.askpermission.action.key")

            // A bundle without the action key is ignored, and an unrecognised action matches no
            // branch below, so both leave the flow as it is.
            if (action == null) {
                return@setFragmentResultListener
            }

            when (action) {
                "com.valnotix.wiw.permissions.askpermission.action.primary" -> {
                    promptUserForLocationPermissionActual()
                }

                "com.valnotix.wiw.permissions.askpermission.action.cancel" -> {
                    resetClockInBottomSheet()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before retained items are cleared, so it stops rendering into
        // a view that is going away.
        presenter.detachView()
        (activity as ConfigurationRetainer).clearRetainedItems()
    }

    fun onClockedIn() {
        val clockedInEventText = getString(R.string.clockin_youre_now_clocked_in)
        // Sends the localized confirmation text as a shared event and then closes the sheet.
        SharedEventFlow.sendEvent(ClockInOutSuccessEvent(clockedInEventText))

        resetClockInBottomSheet()
    }

    fun onShiftChosen(shift: ShiftViewModel) {
        // The presenter answers through render(), typically with a ShiftChosen state that
        // navigates from the shift list.
        presenter.onShiftChosen(shift)
    }

    fun onUnscheduledShiftChosen() {
        presenter.onUnscheduledShiftChosen()
    }

    override fun render(state: ViewState) {
        // A state matching no branch renders nothing, but the options menu is still invalidated
        // below after every call.
        when (state) {
            is UpdateTitleClockInOtherUser -> updateTitleClockInOtherUser(state)
            is MaybePromptForLocationPermission -> maybePromptForLocationPermission()
            is LocationPermissionDenied -> renderLocationPermissionDenied()
            is ClockInFragmentState -> renderFragment(state)
            is ViewState.ErrorState -> renderError(state)
            is ClockInFragmentState.PunchStateError -> renderPunchStateError(state)
            is ShowHelp -> renderHelp(state)
        }

        activity?.invalidateOptionsMenu()
    }

    private fun updateTitleClockInOtherUser(state: UpdateTitleClockInOtherUser) {
    }

    private fun maybePromptForLocationPermission() {
        // Three-way choice: if already granted, the presenter continues; if Android says a
        // rationale should be shown, the primer dialog is shown first; otherwise the system prompt
        // is shown directly.
        if (hasLocationPermission()) {
            presenter.onLocationPermissionGranted()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionRationale()
        } else {
            promptUserForLocationPermissionActual()
        }
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun showPermissionRationale() {
        AskPermissionDialogFragment.newInstance(AllowPermissionAccessActivity.AllowPermissionType.LOCATION_IN)
            .show(
                childFragmentManager,
                "com.valnotix.wiw.permissions.askpermission"
            )

        // Tracks the primer only after show() has been called; the user's answer arrives in
        // listenForPermissionRationaleCallback.
        presenter.trackLocationPermissionPrimerShown()
    }

    private fun promptUserForLocationPermissionActual() {
        // The answer comes back in onRequestPermissionsResult and is matched by
        // LOCATION_PERMISSION_REQUEST_CODE.
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results with any other request code are ignored here. For several permissions, all must
        // be granted for the grant path to run.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty grantResults (interrupted or cancelled request) goes to
            // onLocationPermissionDenied.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                presenter.onLocationPermissionGranted()
            } else {
                presenter.onLocationPermissionDenied()
            }
        }
    }

    private fun renderLocationPermissionDenied() {
        // The result of this activity is handled by locationSettingsResultLauncher, which either
        // asks again or resets the sheet.
        locationSettingsResultLauncher.launch(
            AllowPermissionAccessActivity.IntentBuilder(
                requireContext(),
                AllowPermissionAccessActivity.AllowPermissionType.LOCATION_IN
            ).build()
        )
    }

    private fun renderFragment(state: ClockInFragmentState) {
        // AlreadyClockedIn only logs and does not navigate. The other cases pick a navigation
        // action whose source screen matches the state: shift-list actions for ShiftChosen and
        // UnscheduledShiftChosen, and loading-screen actions for the rest.
        when (state) {
            is ClockInFragmentState.AlreadyClockedIn -> {
                Timber.d("already clocked in")
            }

            is ClockInFragmentState.UnscheduledShiftChosen -> renderUnscheduledShiftChosen(state)
            is ClockInFragmentState.MultipleShiftsScheduled -> renderMultipleShifts(state)
            is ClockInFragmentState.ShiftAssumed -> renderShiftAssumed(state)
            is ClockInFragmentState.UnscheduledShiftAssumed -> renderUnscheduledShiftAssumed(state)
            is ClockInFragmentState.ShiftChosen -> renderShiftChosen(state)
            is ClockInFragmentState.ShiftSelected -> renderShiftSelected(state)
            is ClockInFragmentState.PunchStateError -> renderPunchStateError(state)
        }
    }

    private fun renderMultipleShifts(state: ClockInFragmentState.MultipleShiftsScheduled) {
        // The navigation argument needs a LongArray; for example, shifts with ids 5 and 9 become
        // longArrayOf(5, 9), passed with the user being clocked in.
        val shiftIds = state.shifts.map { it.id }
        changeNavHostFragment(
            ClockInBottomSheetLoadingFragmentDirections.actionLoadingToClockInShiftList(
                shiftIds.toLongArray(),
                state.clockInUserId
            )
        )
    }

    private fun renderShiftAssumed(state: ClockInFragmentState.ShiftAssumed) {
        changeNavHostFragment(
            ClockInBottomSheetLoadingFragmentDirections.actionLoadingToClockInShift(
                state.clockInUserId,
                state.shift.id
            )
        )
    }

    private fun renderUnscheduledShiftAssumed(state: ClockInFragmentState.UnscheduledShiftAssumed) {
        // A null clockOthersInSource passes a null name argument instead of an enum name.
        changeNavHostFragment(
            ClockInBottomSheetLoadingFragmentDirections.actionLoadingToClockInUnscheduledShift(
                state.clockInUserId,
                state.clockOthersInSource?.name
            )
        )
    }

    private fun renderShiftChosen(state: ClockInFragmentState.ShiftChosen) {
        changeNavHostFragment(
            ShiftListSelectionBottomFragmentDirections.actionClockInShiftListToClockInShift(
                state.clockInUserId,
                state.shift.id
            )
        )
    }

    private fun renderShiftSelected(state: ClockInFragmentState.ShiftSelected) {
        changeNavHostFragment(
            ClockInBottomSheetLoadingFragmentDirections.actionLoadingToClockInShift(
                state.clockInUserId,
                state.shiftId
            )
        )
    }

    private fun renderUnscheduledShiftChosen(state: ClockInFragmentState.UnscheduledShiftChosen) {
        changeNavHostFragment(
            ShiftListSelectionBottomFragmentDirections.actionClockInShiftListToClockInUnscheduledShift(
                state.clockInUserId
            )
        )
    }

    private fun renderPunchStateError(state: ClockInFragmentState.PunchStateError) {
        // The error action must start from whichever screen is on top. For example, with the
        // loading screen showing and a null shiftId, this navigates with
        // actionLoadingToClockInError(code, -1).
        val currentVisibleFragment = getCurrentVisibleFragment()

        val directions = if (currentVisibleFragment != null) {
            if (currentVisibleFragment is ClockInBottomSheetLoadingFragment) {
                ClockInBottomSheetLoadingFragmentDirections.actionLoadingToClockInError(
                    state.errorCode.code,
                    state.shiftId ?: -1
                )
            } else if (currentVisibleFragment is ShiftListSelectionBottomFragment) {
                ShiftListSelectionBottomFragmentDirections.actionClockInShiftListToClockInError(
                    state.errorCode.code,
                    state.shiftId ?: -1
                )
            } else if (currentVisibleFragment is ShiftClockInBottomFragment) {
                ShiftClockInBottomFragmentDirections.actionClockInShiftToClockInError(
                    state.errorCode.code,
                    state.shiftId ?: -1
                )
            } else if (currentVisibleFragment is UnscheduledShiftClockInBottomFragment) {
                UnscheduledShiftClockInBottomFragmentDirections.actionClockInUnscheduledShiftToClockInError(
                    state.errorCode.code,
                    state.shiftId ?: -1
                )
            } else {
                // An unrecognised top screen, or no screen at all, yields null directions, so no
                // navigation happens and the error is not shown.
                null
            }
        } else {
            null
        }

        directions?.let { changeNavHostFragment(it) }
    }

    private fun renderError(state: ViewState.ErrorState) {
        // Falls back to the generic server error text when the helper has no message for this
        // error.
        val errorMessage = APIErrorHelper.getErrorMessage(requireContext(), state.error)
            ?: getString(R.string.error_server)
        showSnackbarMessage(errorMessage)
    }

    private fun renderHelp(state: ShowHelp) {
        // Hands the help URL to any app that handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.url)))
    }

    private fun changeNavHostFragment(action: NavDirections) {
        // A missing or non-NavHostFragment child makes navController null, so the safeNavigate
        // call below does nothing.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.navHostFragment)
                as? NavHostFragment
        val navController = navHostFragment?.navController

        // Navigation is posted to the UI thread; if the fragment is detached, activity is null and
        // the action is dropped.
        activity?.runOnUiThread {
            navController?.safeNavigate(action)
        }
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(
            binding.rootClockin,
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun getCurrentVisibleFragment(): Fragment? {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.navHostFragment)
        // The nested host's last child fragment is treated as the visible destination; the result
        // is null when the host or its fragments are missing.
        val currentFragment = navHostFragment?.childFragmentManager?.fragments?.lastOrNull()

        return currentFragment
    }

    companion object {
        /**
         * Matches the code passed to requestPermissions with its callback.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 100
        private const val EXTRA_SHIFT_ID = "com.valnotix.wiw.clockin.clockin.extra.shiftId"

        fun newInstance(shiftId: Long? = -1): ClockInFragment {
            val fragment = ClockInFragment()
            val bundle = Bundle()
            // A null shiftId leaves the key out of the bundle, while the default stores -1. The
            // bundle is attached either way, so arguments is never null for fragments created
            // here.
            shiftId?.let {
                bundle.putLong(EXTRA_SHIFT_ID, it)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

}
