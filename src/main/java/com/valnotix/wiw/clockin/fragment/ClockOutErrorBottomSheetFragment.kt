/*
 * Shows, in a bottom sheet, why a clock-out was refused. In onViewCreated the fragment is injected
 * through a subcomponent and gives the presenter its arguments, or its saved state when there are
 * none. The presenter then pushes ViewState objects into render. Clock-out error states fill the
 * worked-time text and the alert banner, error states show a snackbar, and ShowHelp opens a URL.
 * For the out-of-range case the fragment drives an embedded MapView by hand, and mapViewCreated
 * tells onDestroyView whether that map must be destroyed before the presenter is detached.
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
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.clockin.getAccuracyCircle
import com.valnotix.wiw.clockin.getBounds
import com.valnotix.wiw.clockin.getCurrentLocationMarker
import com.valnotix.wiw.clockin.getShiftLocationCircle
import com.valnotix.wiw.clockin.ShowHelp
import com.valnotix.wiw.databinding.FragmentClockInErrorBottomSheetBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.resetClockInBottomSheet
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.trimTrailingZeros
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import org.joda.time.DateTime
import org.joda.time.Interval
import timber.log.Timber

class ClockOutErrorBottomSheetFragment : Fragment(), RenderableView {

    private lateinit var binding: FragmentClockInErrorBottomSheetBinding

    /**
     * True only after the out-of-range render has called the MapView's onCreate, so onDestroyView
     * destroys the map once, and only if it was started.
     */
    private var mapViewCreated = false

    /**
     * Filled by the injector in onViewCreated, so it must not be read before that call.
     */
    lateinit var presenter: ClockOutErrorPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClockInErrorBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? ConfigurationRetainer).let {
            Injector.getUserComponent()
                .plus(ClockOutErrorModule(it))
                .inject(this)
        }

        // Must follow injection, because attaching can lead the presenter to call render, which
        // needs presenter and binding in place.
        presenter.attachView(this, arguments ?: savedInstanceState)

        binding.run {
            initializeClickListeners()
        }
    }

    /**
     * Written as a binding extension so the listeners reach the views directly. Close resets the
     * clock-in sheet and then emits Unit on the shared event flow.
     */
    private fun FragmentClockInErrorBottomSheetBinding.initializeClickListeners() {
        closeButton.setOnClickListener {
            resetClockInBottomSheet()
            SharedEventFlow.sendEvent(Unit)
        }
        helpButtonContainer.setOnClickListener { presenter.onHelpClicked() }
    }

    override fun onDestroyView() {
        // Tears down the MapView only if it was created, and clears the flag so a later destroy
        // skips it.
        if (mapViewCreated) {
            binding.mapView.onDestroy()
            mapViewCreated = false
        }
        super.onDestroyView()
        presenter.detachView()
    }

    override fun render(viewState: ViewState) {
        // A when statement with no else branch, so any other ViewState is ignored without error.
        when (viewState) {
            is ClockOutErrorDataState -> renderClockOutError(viewState)
            is ViewState.ErrorState -> renderError(viewState)
            is ShowHelp -> renderHelp(viewState)
        }
    }

    private fun renderClockOutError(state: ClockOutErrorDataState) {
        when (state) {
            is ClockOutErrorDataState.Unknown -> renderUnknownError(state)
            is ClockOutErrorDataState.BadDeviceLocationReceived -> renderBadDeviceLocationReceived(
                state
            )
            is ClockOutErrorDataState.BadShiftLocationReceived -> renderBadShiftLocationReceived(
                state
            )
            is ClockOutErrorDataState.OutOfRangeForShiftLocation -> renderOutOfRangeForShiftLocation(
                state
            )
            is ClockOutErrorDataState.NotNearPunchLocation -> renderNotNearPunchLocation(state)
        }
        // Runs after every clock-out error branch, Unknown included, so the loader is always
        // swapped for the error layout.
        hideLoading()
        binding.rootError.setIsPresent(true)
        binding.headerContainer.setIsPresent(true)
    }

    private fun renderHelp(state: ShowHelp) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(state.url)
            )
        )
    }

    private fun hideLoading() {
        binding.lottieLoading.visibility = View.GONE
    }

    private fun renderUnknownError(state: ClockOutErrorDataState.Unknown) {
        Timber.d("unknown punchstate errorcode ")
    }

    private fun renderBadDeviceLocationReceived(state: ClockOutErrorDataState.BadDeviceLocationReceived) {
        binding.shiftText.text = getHoursMinutesWorkedString(state.startTime)
        binding.errorBannerLayout.alertText.text =
            getString(R.string.must_be_at_shift_location_to_clock_out_cant_verify_location) + getString(
                R.string.if_you_are_at_location_ask_manager_or_help_button_below
            )
    }

    private fun renderBadShiftLocationReceived(state: ClockOutErrorDataState.BadShiftLocationReceived) {
        // A null shift start leaves the text null, which the TextView shows as empty.
        binding.shiftText.text = state.shift.startDateTime?.let { getHoursMinutesWorkedString(it) }
        binding.errorBannerLayout.alertText.text =
            getString(
                R.string.must_be_at_your_shift_location_to_clock_out_dont_recognize_address_for,
                state.shift.location?.name
            ) + getString(R.string.if_you_are_at_location_ask_manager_or_help_button_below)
    }

    private fun renderOutOfRangeForShiftLocation(state: ClockOutErrorDataState.OutOfRangeForShiftLocation) {
        binding.shiftText.text = state.shift.startDateTime?.let { getHoursMinutesWorkedString(it) }
        val clockSettings = presenter.account.settings?.clockin
        // Falls back to 100.0 meters when the account has no clock-in settings or no radius.
        val clockInRadius = clockSettings?.mobileClockInSettings?.clockInRadius ?: 100.0
        binding.errorBannerLayout.alertText.text = getString(
            R.string.must_be_within_num_meters_of_the_shift_to_clock_out,
            clockInRadius.trimTrailingZeros()
        ) + getString(R.string.if_you_are_at_location_ask_manager_or_help_button_below)


        // The MapView lifecycle is driven by hand here. onCreate and onResume must run before
        // getMapAsync, and the flag set here lets onDestroyView match them.
        binding.mapView.onCreate(null)
        mapViewCreated = true
        binding.mapView.onResume()
        binding.mapView.getMapAsync { googleMap ->

            MapsInitializer.initialize(requireContext())
            // Hides the map toolbar so the map opens no navigation shortcuts.
            googleMap.uiSettings.isMapToolbarEnabled = false

            // Circle around the user's reported position, sized by the location accuracy in
            // meters.
            val accuracyCircle = getAccuracyCircle(
                state.currentUserLocation,
                state.currentUserLocationAccuracy.toDouble()
            )

            googleMap.addCircle(accuracyCircle)
            googleMap.addMarker(MarkerOptions().position(state.shiftLocation))
            val clockInLocationCircle =
                getShiftLocationCircle(state.shiftLocation, state.radius)

            googleMap.addCircle(clockInLocationCircle)
            // The current-location marker is added only while the fragment still has a context,
            // because the callback may arrive after it is detached.
            context?.let { googleMap.addMarker(getCurrentLocationMarker(it, state.currentUserLocation)) }

            binding.mapView.visibility = View.VISIBLE
            //Don't let the user interact with the map on this screen
            binding.mapView.isClickable = false

            // Bounds enclose both circles, so the user's accuracy area and the shift radius are
            // both in view.
            val bounds = getBounds(accuracyCircle, clockInLocationCircle)
            // newLatLngBounds with only a padding needs the map to have its layout size, so the
            // camera move waits for the map-loaded callback.
            googleMap.setOnMapLoadedCallback {
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds, 0)
                )
            }

        }
    }

    private fun renderNotNearPunchLocation(state: ClockOutErrorDataState.NotNearPunchLocation) {
        binding.shiftText.text = getHoursMinutesWorkedString(state.startTime)
        val clockSettings = presenter.account.settings?.clockin
        val clockInRadius = clockSettings?.mobileClockInSettings?.clockInRadius ?: 100.0

        binding.errorBannerLayout.alertText.text = getString(
            R.string.must_be_within_num_meters_of_a_schedule_or_site_to_clock_out,
            clockInRadius.trimTrailingZeros()
        ) + getString(R.string.if_you_are_at_location_ask_manager_or_help_button_below)
    }

    private fun renderError(errorState: ViewState.ErrorState) {
        hideLoading()
        // The helper may return null, in which case the generic server error text is used.
        var errorMessage = APIErrorHelper.getErrorMessage(context, errorState.error)
        if (errorMessage == null) {
            errorMessage = getString(R.string.error_server)
        }
        showSnackbarMessage(errorMessage)
    }

    private fun getHoursMinutesWorkedString(contextPunchStartTime: DateTime): String {
        // Joda's Interval throws if the start is after now. Hours and minutes are read as separate
        // fields of the resulting period.
        val hoursMinutesWorked = Interval(contextPunchStartTime, DateTime.now()).toPeriod()
        val hours: Int = hoursMinutesWorked.hours
        val minutes: Int = hoursMinutesWorked.minutes
        val hoursString = resources.getQuantityString(
            R.plurals.hours_plural,
            hours, hours
        )
        val minutesString = resources.getQuantityString(
            R.plurals.minutes,
            minutes, minutes
        )
        //if 0 hours worked
        return if (hours == 0 && minutes >= 0) {
            getString(R.string.youve_worked_template, minutesString)

        } else if (minutes > 0) {
            getString(R.string.youve_worked_template_two, hoursString, minutesString)

        } else {
            getString(R.string.youve_worked_template, hoursString)

        }
    }

    private fun showSnackbarMessage(errorMessage: String) {
        // Anchored to rootError, so the snackbar appears over the error layout.
        Snackbar.make(binding.rootError, errorMessage, Snackbar.LENGTH_SHORT).show()
    }

}
