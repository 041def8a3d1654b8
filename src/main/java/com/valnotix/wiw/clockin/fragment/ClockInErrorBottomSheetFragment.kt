/*
 * Shows why a clock-in attempt was refused, using state pushed by an injected presenter. The
 * fragment injects and attaches the presenter once its view exists, passing the fragment arguments
 * or the saved state. The presenter then calls render with either an error case, an API error or a
 * help request. Each error case fills the shift line and alert banner from the shift and account
 * settings, and only the out-of-range case builds a map. The mapViewCreated flag ties the
 * lifecycle calls forwarded to the MapView to whether that map was ever created.
 */
package com.valnotix.wiw.clockin.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.ShowHelp
import com.valnotix.wiw.clockin.getAccuracyCircle
import com.valnotix.wiw.clockin.getBounds
import com.valnotix.wiw.clockin.getCurrentLocationMarker
import com.valnotix.wiw.clockin.getShiftLocationCircle
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.FragmentClockInErrorBottomSheetBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.resetClockInBottomSheet
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.trimTrailingZeros
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import timber.log.Timber

class ClockInErrorBottomSheetFragment : Fragment(), RenderableView {

    /**
     * Injected in onViewCreated, so it is usable only from then on; the render methods read
     * account, appPreferences and currentUser from it.
     */
    @Inject lateinit var presenter: ClockInErrorPresenter

    private lateinit var binding: FragmentClockInErrorBottomSheetBinding

    /**
     * Becomes true only when the out-of-range renderer calls mapView.onCreate, and is reset in
     * onDestroyView. Because of this, a new view starts without a map, and resume, pause and
     * destroy are never forwarded to a MapView that was not created.
     */
    private var mapViewCreated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClockInErrorBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast passes null to the module when the host activity is not a
        // ConfigurationRetainer.
        Injector.userComponent.plus(ClockInErrorModule(activity as? ConfigurationRetainer)).inject(this)
        // Arguments take precedence, and saved state is used only when there are none. Attaching
        // must come after injection, because attachView may trigger render at once.
        presenter.attachView(this, arguments ?: savedInstanceState)

        initializeClickListeners()
    }

    private fun initializeClickListeners() {
        // Closing resets the sheet directly without telling the presenter.
        binding.closeButton.setOnClickListener { resetClockInBottomSheet() }
        binding.helpButtonContainer.setOnClickListener { presenter.onHelpClicked() }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded only when a map exists, since the map is created lazily by a render call and
        // not in onCreateView.
        if (mapViewCreated) {
            binding.mapView.onResume()
        }
    }

    override fun onPause() {
        if (mapViewCreated) {
            binding.mapView.onPause()
        }
        // The map is paused before the fragment's own pause runs.
        super.onPause()
    }

    override fun onDestroyView() {
        if (mapViewCreated) {
            // The map is destroyed and the flag is cleared before the view is torn down, so a
            // later onResume will not touch a stale map.
            binding.mapView.onDestroy()
            mapViewCreated = false
        }
        super.onDestroyView()
        presenter.detachView()
    }

    override fun render(state: ViewState) {
        // The when has no else branch, so any other ViewState is ignored.
        when (state) {
            is ClockInErrorDataState -> renderClockInError(state)
            is ViewState.ErrorState -> renderError(state)
            is ShowHelp -> renderHelp(state)
        }
    }

    private fun renderClockInError(state: ClockInErrorDataState) {
        when (state) {
            is ClockInErrorDataState.Unknown -> renderUnknownError(state)
            is ClockInErrorDataState.BadDeviceLocationReceived -> renderBadDeviceLocationReceived(state)
            is ClockInErrorDataState.BadShiftLocationReceived -> renderBadShiftLocationReceived(state)
            is ClockInErrorDataState.OutOfRangeForShiftLocation -> renderOutOfRangeForShiftLocation(state)
            is ClockInErrorDataState.NotNearPunchLocation -> renderNotNearPunchLocation(state)
            is ClockInErrorDataState.ClockInTooEarly -> renderClockInTooEarly(state)
            is ClockInErrorDataState.NoShiftScheduled -> renderNoShiftScheduled(state)
        }

        // Runs after every case, including Unknown, so the spinner is always hidden and the error
        // root and header are shown.
        hideLoading()
        binding.rootError.setIsPresent(true)
        binding.headerContainer.setIsPresent(true)
    }

    private fun renderHelp(state: ShowHelp) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.url)))
    }

    private fun hideLoading() {
        binding.lottieLoading.setVisibility(View.GONE)
    }

    private fun renderUnknownError(state: ClockInErrorDataState.Unknown) {
        // Only logs, so the shift text and banner keep whatever content the layout already had.
        Timber.d("unknown punchstate error code")
    }

    private fun renderBadDeviceLocationReceived(state: ClockInErrorDataState.BadDeviceLocationReceived) {
        binding.shiftText.setText(getShiftText(state.shift))
        // The two strings are joined with no separator, and the second is the shared advice line
        // used by most cases.
        binding.errorBannerLayout.alertText.text = getString(R.string.must_be_at_shift_location_to_clock_in_cant_verify_location) +
                getString(R.string.if_you_are_at_location_ask_manager_or_help_button_below)
    }

    private fun renderBadShiftLocationReceived(state: ClockInErrorDataState.BadShiftLocationReceived) {
        binding.shiftText.text = getShiftText(state.shift)
        // The shift's location name fills the placeholder in the first string.
        binding.errorBannerLayout.alertText.text = getString(R.string.must_be_at_your_shift_location_to_clock_in_dont_recognize_address_for,
                state.shift.location?.name) +
                getString(R.string.if_you_are_at_location_ask_manager_or_help_button_below)
    }

    private fun renderOutOfRangeForShiftLocation(state: ClockInErrorDataState.OutOfRangeForShiftLocation) {
        // Returns before any view work when the fragment is detached, because the map callback
        // below calls requireContext.
        if (isAdded.not()) {
            return
        }

        binding.shiftText.text = getShiftText(state.shift)
        // Falls back to 100.0 when any link in the settings chain is null. The banner uses this
        // account radius, while the drawn circle uses state.radius, so the two can differ.
        val maxDistance = presenter.account.settings?.clockin?.mobileClockInSettings?.clockInRadius ?: 100.0
        binding.errorBannerLayout.alertText.text = getString(R.string.must_be_within_num_meters_of_the_shift_to_clock_in, maxDistance.trimTrailingZeros()) +
                getString(R.string.if_you_are_at_location_ask_manager_or_help_button_below)

        // The map is created with no saved state and resumed by hand, since this render can arrive
        // after the fragment is already resumed. The flag is set first so that later pause and
        // destroy calls reach the map.
        binding.mapView.onCreate(null)
        mapViewCreated = true
        binding.mapView.onResume()
        // Draws the user's accuracy circle, a shift marker, the shift radius circle and, if a
        // context is still present, a current-location marker.
        binding.mapView.getMapAsync { googleMap ->
            MapsInitializer.initialize(requireContext())

            googleMap.uiSettings.isMapToolbarEnabled = false
            val currentUserLocationCircle = getAccuracyCircle(state.currentUserLocation, state.currentUserLocationAccuracy.toDouble())
            googleMap.addCircle(currentUserLocationCircle)
            googleMap.addMarker(MarkerOptions().position(state.shiftLocation))
            val shiftLocationCircle = getShiftLocationCircle(state.shiftLocation, state.radius)
            googleMap.addCircle(shiftLocationCircle)

            context?.let { googleMap.addMarker(getCurrentLocationMarker(it, state.currentUserLocation)) }

            binding.mapView.visibility = View.VISIBLE
            // The map is made visible only once it is ready, and is non-clickable so it acts as a
            // static picture.
            binding.mapView.isClickable = false

            // The bounds cover both circles. newLatLngBounds needs a laid-out map, so the camera
            // moves only in the map-loaded callback, with zero padding.
            val bound = getBounds(currentUserLocationCircle, shiftLocationCircle)
            googleMap.setOnMapLoadedCallback {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bound, 0));
            }
        }
    }

    private fun renderNotNearPunchLocation(state: ClockInErrorDataState.NotNearPunchLocation) {
        // Uses the no-shift wording and ignores the state's data, although the banner still quotes
        // the radius.
        binding.shiftText.setText(getString(R.string.you_dont_have_a_shift_scheduled))
        val maxDistance = presenter.account.settings?.clockin?.mobileClockInSettings?.clockInRadius ?: 100.0
        binding.errorBannerLayout.alertText.text = getString(R.string.must_be_within_num_meters_of_the_shift_to_clock_in, maxDistance.trimTrailingZeros()) +
                getString(R.string.if_you_are_at_location_ask_manager_or_help_button_below)
    }

    private fun renderClockInTooEarly(state: ClockInErrorDataState.ClockInTooEarly) {
        binding.shiftText.text = getShiftText(state.shift)
        // takeIf keeps the window only when it is positive, so null, 0 or negative values become
        // 0. For example, a window of 15 with a 09:00 start gives 08:45, while a window of -5
        // gives 09:00.
        val clockInWindowMinutes = presenter.account.settings?.clockin?.clockInWindowMinutes
                .takeIf { clockInWindow -> clockInWindow ?: 0 > 0 }
                ?: 0
        // Null when the shift has no start time, in which case a null argument is formatted into
        // the string.
        val timeToCanClockIn = state.shift.startTime?.minusMinutes(clockInWindowMinutes)
        binding.errorBannerLayout.alertText.text = getString(
                R.string.you_can_clock_in_any_time_after,
                timeToCanClockIn?.getFormattedTime(
                        presenter.appPreferences.is24HourTime(),
                        presenter.currentUser,
                        presenter.account
                )
        )
    }

    private fun renderNoShiftScheduled(state: ClockInErrorDataState.NoShiftScheduled) {
        binding.shiftText.text = getString(R.string.you_dont_have_a_shift_scheduled)
        binding.errorBannerLayout.alertText.text = getString(R.string.you_can_only_clock_in_for_scheduled_shifts)
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // Uses the helper's message for the error, or the generic server string when the helper
        // returns null.
        showSnackbarMessage(APIErrorHelper.getErrorMessage(context, state.error) ?: getString(R.string.error_server))
    }

    /**
     * Checks run in a fixed order: position with site, position with location, site alone,
     * location alone, position alone, then neither. A site therefore wins over a location when
     * both are set.
     */
    private fun getShiftText(shift: ShiftViewModel): String {
        return when {
            shift.position != null && shift.site != null -> {
                getString(R.string.clockin_your_position_shift_at_location_starts_at_time, shift.position?.name,
                        shift.site?.name, getShiftStartTimeText(shift))
            }

            shift.position != null && shift.location != null -> {
                getString(R.string.clockin_your_position_shift_at_location_starts_at_time, shift.position?.name,
                        shift.location?.name, getShiftStartTimeText(shift))
            }

            shift.site != null -> {
                getString(R.string.clockin_your_no_position_shift_at_location_starts_at_time, shift.site?.name,
                        getShiftStartTimeText(shift))
            }

            shift.location != null -> {
                getString(R.string.clockin_your_no_position_shift_at_location_starts_at_time, shift.location?.name,
                        getShiftStartTimeText(shift))
            }

            shift.position != null -> {
                getString(R.string.clockin_your_position_shift_at_no_location_starts_at_time, shift.position?.name,
                        getShiftStartTimeText(shift))
            }

            else -> {
                getString(R.string.clockin_your_no_position_no_location_shift_starts_at_time,
                        getShiftStartTimeText(shift)
                )
            }
        }
    }

    /**
     * Returns null when startTime is null, and that null flows into the string formats above.
     */
    private fun getShiftStartTimeText(shift: ShiftViewModel): String? {
        return shift.startTime?.getFormattedTime(
                presenter.appPreferences.is24HourTime(),
                presenter.currentUser,
                presenter.account
        )
    }

    private fun showSnackbarMessage(message: String) {
        // Anchored to rootError, which the error renderers make present.
        Snackbar.make(binding.rootError, message, Snackbar.LENGTH_SHORT).show()
    }
}
