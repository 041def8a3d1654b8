/*
 * Runs the clock-out bottom sheet: it injects a presenter, attaches itself as the presenter's
 * view, and turns each rendered ViewState into a location-permission step, a navigation inside the
 * child nav host, or a help link. The location flow starts in maybePromptForLocationPermission. It
 * goes either through a rationale dialog or straight to the system request, and the request's
 * outcome is reported back to the presenter. A denial opens a permission-access screen, whose
 * result either asks again or resets the sheet. Presenter attach and detach follow the view
 * lifecycle, and retained configuration items are cleared when the view is destroyed.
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
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.clockin.fragment.ClockOutBottomSheetLoadingFragmentDirections
import com.valnotix.wiw.databinding.FragmentClockOutBottomParentBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ondemandpay.OnDemandPayPromotionActivity
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity
import com.valnotix.wiw.permissions.AskPermissionDialogFragment
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.resetClockInBottomSheet
import com.valnotix.wiw.util.ui.safeNavigate
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class ClockOutFragment : Fragment(), RenderableView {
    private lateinit var binding: FragmentClockOutBottomParentBinding

    /**
     * Registered as a property initializer because Activity Result launchers must be registered
     * before the fragment reaches STARTED. RESULT_OK from the permission-access screen triggers a
     * fresh system request, and any other result resets the sheet.
     */
    private val locationSettingsResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                promptUserForLocationPermissionActual()
            } else {
                resetClockInBottomSheet()
            }
        }

    @Inject
    internal lateinit var presenter: ClockOutPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens here, before onViewCreated first uses presenter. The host activity
        // must implement ConfigurationRetainer, or this cast throws.
        Injector.getUserComponent()
                .plus(ClockOutModule(activity as ConfigurationRetainer))
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClockOutBottomParentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments win, and saved state is passed only when arguments is null. Since newInstance
        // always sets an arguments bundle, fragments built through it never hand saved state to
        // the presenter.
        presenter.attachView(this, arguments ?: savedInstanceState)
        listenForPermissionRationaleCallback()
    }

    private fun listenForPermissionRationaleCallback() {
        // Listens on childFragmentManager, the same manager showPermissionRationale shows the
        // dialog on. The primary action requests permission, cancel resets the sheet, and a
        // missing or unknown action is ignored.
        childFragmentManager.setFragmentResultListener("com.valnotix.wiw.permissions.askpermission.request", this) { _, result ->
            result.getString("com.valnotix.wiw.permissions.askpermission.action.key")?.let { action ->
                when (action) {
                    "com.valnotix.wiw.permissions.askpermission.action.primary" -> {
                        promptUserForLocationPermissionActual()
                    }
                    "com.valnotix.wiw.permissions.askpermission.action.cancel" -> resetClockInBottomSheet()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, once per view lifetime.
        presenter.detachView()

        // Clear items retained across configuration changes
        (activity as ConfigurationRetainer).clearRetainedItems()
    }

    /**
     * Posts a success event on the shared bus and resets the sheet right away. The optional
     * promotion waits 3000 ms.
     */
    fun onClockedOut(shouldPrompt: Boolean = false) {
        SharedEventFlow.sendEvent(ClockInOutSuccessEvent(getString(R.string.clockin_youre_now_clocked_out)))
        resetClockInBottomSheet()

        // Posted on the root view, so the block runs on the main thread. With shouldPrompt false,
        // the posted block does nothing.
        binding.rootClockout.postDelayed({
            if (shouldPrompt) {
                startActivity(OnDemandPayPromotionActivity.IntentBuilder(requireContext()).withDontShowAgain().build())
            }
        }, 3000L)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Any other request code is treated as a denial. An empty grantResults, from an
        // interrupted request, also counts as a denial.
        if (requestCode == ClockOutKeys.REQUEST_CODE_LOCATION_PERMISSION) {
            // Only fine location is requested, so one entry is expected, and it must be granted.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                presenter.onLocationPermissionGranted()
            } else {
                presenter.onLocationPermissionDenied()
            }
        } else {
            presenter.onLocationPermissionDenied()
        }
    }

    /**
     * Each known state maps to one action. An unlisted state, such as the loading state, only
     * triggers the options-menu refresh below.
     */
    override fun render(state: ViewState) {
        when (state) {
            is MaybePromptForLocationPermission -> maybePromptForLocationPermission()
            is LocationPermissionDenied -> renderLocationPermissionDenied()
            is ClockOutFragmentState.PunchStateError -> renderPunchStateError(state)
            is ClockOutFragmentState.ShiftClockOut -> renderShiftClockOut(state)
            is ShowHelp -> renderHelp(state)
        }
        // Runs after every state, including those matched by no branch.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Order of checks: an existing grant goes straight to the presenter. The rationale dialog
     * appears only when Android reports a rationale is due and the clock-out location restriction
     * is on. Every other case goes directly to the system prompt.
     */
    private fun maybePromptForLocationPermission() {
        if (hasLocationPermission()) {
            presenter.onLocationPermissionGranted()
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) && presenter.isClockOutLocationRestrictionOn()) {
                showPermissionRationale()
            } else {
                promptUserForLocationPermissionActual()
            }
        }
    }

    private fun renderLocationPermissionDenied() {
        showAllowPermissionAccessActivity()
    }

    /**
     * Launched through locationSettingsResultLauncher so its result code reaches the callback
     * declared at the top.
     */
    private fun showAllowPermissionAccessActivity() {
        locationSettingsResultLauncher.launch(
            AllowPermissionAccessActivity.IntentBuilder(
                requireContext(),
                AllowPermissionAccessActivity.AllowPermissionType.LOCATION_OUT
            ).build()
        )
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked, so a coarse-only grant counts as not granted here.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A null shiftViewModel sends -1L as the shift id. For example, a state with time.id 42 and no
     * shift navigates with (42, clockOutUserId, -1).
     */
    private fun renderShiftClockOut(state: ClockOutFragmentState.ShiftClockOut) {
        val action = ClockOutBottomSheetLoadingFragmentDirections.actionLoadingToClockOut(
            state.time.id, state.clockOutUserId, state.shiftViewModel?.id ?: -1L
        )
        changeNavHostFragment(action)
    }

    /**
     * Only the numeric error code travels to the error destination; the state's shiftId is not
     * passed.
     */
    private fun renderPunchStateError(state: ClockOutFragmentState.PunchStateError) {
        val action = ClockOutBottomSheetLoadingFragmentDirections.actionLoadingToClockOutError(
            state.errorCode.code
        )

        changeNavHostFragment(action)
    }

    private fun renderHelp(state: ShowHelp) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(state.url))
        startActivity(intent)
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.rootClockout, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Shown on childFragmentManager so the dialog's result reaches the listener set in
     * listenForPermissionRationaleCallback.
     */
    private fun showPermissionRationale() {
        val dialog = AskPermissionDialogFragment.newInstance(
            AllowPermissionAccessActivity.AllowPermissionType.LOCATION_OUT
        )

        // The dialog goes to childFragmentManager under this tag, where the result listener is set.
        dialog.show(
            childFragmentManager,
            "com.valnotix.wiw.permissions.askpermission"
        )

        // Tells the presenter the primer was shown, after the dialog has been queued.
        presenter.trackLocationPermissionPrimerShown()
    }

    /**
     * Uses the fragment's own requestPermissions so the result returns to this fragment's
     * onRequestPermissionsResult under REQUEST_CODE_LOCATION_PERMISSION.
     */
    private fun promptUserForLocationPermissionActual() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            ClockOutKeys.REQUEST_CODE_LOCATION_PERMISSION
        )
    }

    private fun getCurrentVisibleFragment(): Fragment? {
        val currentNavigationFragment = childFragmentManager.findFragmentById(R.id.navHostFragment)
        return currentNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()
    }

    /**
     * If the nav host is missing or is not a NavHostFragment, the controller is null and
     * navigation is skipped. runOnUiThread runs the step at once on the main thread, or queues it
     * from any other thread. With no activity attached, nothing happens.
     */
    private fun changeNavHostFragment(action: NavDirections) {
        val currentNavigationFragment = childFragmentManager.findFragmentById(R.id.navHostFragment)
        val childFragmentNavController = (currentNavigationFragment as? NavHostFragment)?.navController

        activity?.runOnUiThread {
            childFragmentNavController?.safeNavigate(action)
        }
    }

    companion object {
        /**
         * The default shiftId of -1 is stored under SHIFT_ID. Passing null still sets an empty
         * arguments bundle, so onViewCreated sends that empty bundle rather than saved state.
         */
        fun newInstance(shiftId: Long? = -1) = ClockOutFragment().apply {
            val args = Bundle()
            shiftId?.let { args.putLong(ClockOutKeys.SHIFT_ID, it) }
            arguments = args
        }
    }
}
