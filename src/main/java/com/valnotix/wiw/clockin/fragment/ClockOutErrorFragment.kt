/*
 * Shows why a clock-out attempt was refused. The presenter is injected in onViewCreated and
 * attached with the fragment's arguments, and it sends ViewStates back through render. render
 * draws a screen for each ClockOutErrorDataState subtype, or shows a snackbar for an error state.
 * Each data state fills the worked-time text and the banner message, then hides the loading
 * animation and shows the root layout. Only the out-of-range state creates and resumes the
 * MapView, and the mapViewCreated flag lets onDestroyView destroy the map only when that happened.
 */
package com.valnotix.wiw.clockin.fragment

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
import com.valnotix.wiw.clockin.getAccuracyCircle
import com.valnotix.wiw.clockin.getBounds
import com.valnotix.wiw.clockin.getCurrentLocationMarker
import com.valnotix.wiw.clockin.getShiftLocationCircle
import com.valnotix.wiw.databinding.FragmentClockOutErrorBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.ui.trimTrailingZeros
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Interval
import timber.log.Timber

class ClockOutErrorFragment : Fragment(), RenderableView {

    private lateinit var binding: FragmentClockOutErrorBinding

    /**
     * Set only when renderOutOfRangeForShiftLocation calls mapView.onCreate; onDestroyView checks
     * and clears it, so onDestroy runs at most once for each map created.
     */
    private var mapViewCreated = false

    @Inject
    lateinit var presenter: ClockOutErrorPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentClockOutErrorBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val retainer = activity as? ConfigurationRetainer
        // Injection must come before attachView below because presenter is lateinit; the retainer
        // is null when the host activity is not a ConfigurationRetainer.
        Injector.getUserComponent().plus(ClockOutErrorModule(retainer)).inject(this)
        binding.clockOutButtonContainer.isEnabled = false
        // Navigation arguments take precedence; the saved state is passed only when the fragment
        // has no arguments.
        presenter.attachView(this, arguments ?: savedInstanceState)
        activity?.invalidateMenu()
    }

    override fun onDestroyView() {
        if (mapViewCreated) {
            binding.mapView.onDestroy()
            mapViewCreated = false
        }
        super.onDestroyView()
        presenter.detachView()
    }

    override fun render(state: ViewState) {
        when (state) {
            is ClockOutErrorDataState -> renderClockOutError(state)
            is ViewState.ErrorState -> renderError(state)
        }
    }

    /**
     * Each branch writes into the binding; afterwards, whatever state arrived, the loading
     * animation is hidden and the error layout is made visible.
     */
    private fun renderClockOutError(state: ClockOutErrorDataState) = when (state) {
        is ClockOutErrorDataState.Unknown -> renderUnknownError(state)
        is ClockOutErrorDataState.BadDeviceLocationReceived -> renderBadDeviceLocationReceived(state)
        is ClockOutErrorDataState.BadShiftLocationReceived -> renderBadShiftLocationReceived(state)
        is ClockOutErrorDataState.OutOfRangeForShiftLocation -> renderOutOfRangeForShiftLocation(state)
        is ClockOutErrorDataState.NotNearPunchLocation -> renderNotNearPunchLocation(state)
    }.also {
        hideLoading()
        binding.rootClockoutError.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.lottieLoading.visibility = View.GONE
    }

    /**
     * Only logs, yet the caller still reveals the layout with whatever text it already holds.
     */
    private fun renderUnknownError(state: ClockOutErrorDataState.Unknown) {
        Timber.d("unknown punchstate errorcode ")
    }

    private fun renderBadDeviceLocationReceived(state: ClockOutErrorDataState.BadDeviceLocationReceived) {
        binding.timeWorkedText.text = getHoursMinutesWorkedString(state.startTime)
        binding.errorBannerLayout.alertText.text =
            getString(R.string.must_be_at_shift_location_to_clock_out_cant_verify_location) +
                getString(R.string.if_you_are_at_location_ask_manager_or_help_button)
    }

    private fun renderBadShiftLocationReceived(state: ClockOutErrorDataState.BadShiftLocationReceived) {
        // The worked-time text is set to null when the shift has no start time.
        binding.timeWorkedText.text = state.shift.startDateTime?.let { getHoursMinutesWorkedString(it) }
        binding.errorBannerLayout.alertText.text =
            getString(
                R.string.must_be_at_your_shift_location_to_clock_out_dont_recognize_address_for,
                state.shift.location?.name
            ) + getString(R.string.if_you_are_at_location_ask_manager_or_help_button)
    }

    private fun renderOutOfRangeForShiftLocation(state: ClockOutErrorDataState.OutOfRangeForShiftLocation) {
        binding.timeWorkedText.text = state.shift.startDateTime?.let { getHoursMinutesWorkedString(it) }

        // Falls back to 100.0 when any level of the account's clock-in settings is missing; the
        // circle drawn on the map uses state.radius instead of this value.
        val radiusNumber =
            presenter.account.settings?.clockin?.mobileClockInSettings?.clockInRadius ?: 100.0

        binding.errorBannerLayout.alertText.text =
            getString(
                R.string.must_be_within_num_meters_of_the_shift_to_clock_out,
                radiusNumber.trimTrailingZeros()
            ) +
                getString(R.string.if_you_are_at_location_ask_manager_or_help_button)

        // The MapView lifecycle is driven by hand here: it is created with no saved state and
        // resumed at once so the map can render.
        binding.mapView.apply {
            onCreate(null)
            mapViewCreated = true
            onResume()
        }

        binding.mapView.getMapAsync { googleMap ->
            MapsInitializer.initialize(requireContext())
            googleMap?.uiSettings?.isMapToolbarEnabled = false
            val accuracyCircle = getAccuracyCircle(
                currentUserLocation = state.currentUserLocation,
                accuracyRadius = state.currentUserLocationAccuracy.toDouble()
            ).also { googleMap?.addCircle(it) }

            // Plain marker at the shift location; the circle around it uses state.radius.
            googleMap.addMarker(MarkerOptions().position(state.shiftLocation))
            val shiftRadiusCircle = getShiftLocationCircle(state.shiftLocation, state.radius)
                .also { googleMap?.addCircle(it) }

            context?.let {
                getCurrentLocationMarker(it, state.currentUserLocation).also { options ->
                    googleMap?.addMarker(options)
                }
            }

            binding.mapView.visibility = View.VISIBLE
            binding.mapView.isClickable = false

            // The bounds take in both circles, so the user's possible position and the allowed
            // area are both in view.
            val bounds = getBounds(accuracyCircle, shiftRadiusCircle)

            // The camera move waits for the map to load, because newLatLngBounds needs the map to
            // be laid out.
            googleMap?.setOnMapLoadedCallback {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
            }
        }
    }

    private fun renderNotNearPunchLocation(state: ClockOutErrorDataState.NotNearPunchLocation) {
        binding.timeWorkedText.text = getHoursMinutesWorkedString(state.startTime)

        val radiusNumber =
            presenter.account.settings?.clockin?.mobileClockInSettings?.clockInRadius ?: 100.0

        binding.errorBannerLayout.alertText.text =
            getString(
                R.string.must_be_within_num_meters_of_a_schedule_or_site_to_clock_out,
                radiusNumber.trimTrailingZeros()
            ) +
                getString(R.string.if_you_are_at_location_ask_manager_or_help_button)
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // Uses the generic server error text when the helper returns no message for this error.
        val error = APIErrorHelper.getErrorMessage(context, state.error) ?: getString(
            R.string.error_server
        )
        showSnackbarMessage(error)
    }

    /**
     * Takes the hours and minutes of the Joda Period from startTime to now and picks a
     * plural-aware template. For example, 1 h 30 min gives hours 1 and minutes 30, so both parts
     * are shown; exactly 2 h gives minutes 0, so only hours are shown; 45 min gives hours 0, so
     * only minutes are shown.
     */
    private fun getHoursMinutesWorkedString(startTime: DateTime): String? {
        val interval = Interval(startTime, DateTime.now())
        val period = interval.toPeriod()
        val hours = period.hours
        val minutes = period.minutes
        val hoursString: String = resources.getQuantityString(R.plurals.hours_plural, hours, hours)
        val minutesString: String = resources.getQuantityString(R.plurals.minutes, minutes, minutes)
        // Under an hour, minutes are always shown, even when they are 0.
        val workedTimeLabel: String = if (hours == 0 && minutes >= 0) {
            getString(R.string.youve_worked_template, minutesString)
        } else if (minutes > 0) {
            getString(R.string.youve_worked_template_two, hoursString, minutesString)
        } else {
            getString(R.string.youve_worked_template, hoursString)
        }
        return workedTimeLabel
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.rootClockoutError, message, Snackbar.LENGTH_SHORT).show()
    }
}
