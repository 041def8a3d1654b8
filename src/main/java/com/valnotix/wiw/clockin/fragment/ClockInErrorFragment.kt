/*
 * Shows why a clock-in attempt was refused. Once the view exists, the fragment injects its
 * presenter and attaches to it, then draws whatever ViewState arrives in render. A
 * ClockInErrorDataState sends control to one renderer, which fills in the shift line and the alert
 * banner; then the loading animation is hidden and the error layout is shown. An ErrorState hides
 * the loading animation and shows a snackbar instead. Only the out-of-range case drives the
 * MapView by hand: it is created and resumed when rendered and destroyed in onDestroyView, and it
 * draws the device and shift circles with the camera fitted to both.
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
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.FragmentClockInErrorBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.ui.trimTrailingZeros
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import timber.log.Timber

class ClockInErrorFragment : Fragment(), RenderableView {
	/**
	 * Set by the inject call in onViewCreated, so nothing may read it before then; the renderers
	 * read its account, appPreferences and currentUser.
	 */
	lateinit var presenter: ClockInErrorPresenter

	private lateinit var binding: FragmentClockInErrorBinding

	/**
	 * True only after renderOutOfRangeForShiftLocation has called mapView.onCreate, so that
	 * onDestroyView calls onDestroy only on a map that was created.
	 */
	private var mapViewCreated = false

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentClockInErrorBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// This is null when the host activity is not a ConfigurationRetainer, and the module is
		// then built with null.
		val configurationRetainer = activity as? ConfigurationRetainer

		// This has to run before attachView, since rendering may start from there and every
		// renderer reads presenter fields.
		Injector.userComponent.plus(ClockInErrorModule(configurationRetainer)).inject(this)

		// No code here enables the container again.
		binding.clockInButtonContainer.isEnabled = false

		// Navigation arguments win, and savedInstanceState is used only when the fragment has no
		// arguments.
		presenter.attachView(
			view = this,
			savedInstanceState = arguments ?: savedInstanceState
		)

		activity?.invalidateMenu()
	}

	override fun onDestroyView() {
		// The map is destroyed while binding still points at this view, and the flag is cleared so
		// that a later view is not destroyed twice.
		if (mapViewCreated) {
			binding.mapView.onDestroy()
			mapViewCreated = false
		}
		super.onDestroyView()
		presenter.detachView()
	}

	override fun render(state: ViewState) {
		// Any other ViewState type is ignored.
		when (state) {
			is ClockInErrorDataState -> renderClockInError(clockInErrorDataState = state)
			is ViewState.ErrorState -> renderError(errorState = state)
		}
	}

	private fun renderClockInError(clockInErrorDataState: ClockInErrorDataState) {
		when (clockInErrorDataState) {
			is ClockInErrorDataState.Unknown -> renderUnknownError(clockInErrorDataState)
			is ClockInErrorDataState.BadDeviceLocationReceived -> renderBadDeviceLocationReceived(
				clockInErrorDataState
			)
			is ClockInErrorDataState.BadShiftLocationReceived -> renderBadShiftLocationReceived(
				clockInErrorDataState
			)
			is ClockInErrorDataState.OutOfRangeForShiftLocation -> renderOutOfRangeForShiftLocation(
				clockInErrorDataState
			)
			is ClockInErrorDataState.NotNearPunchLocation -> renderNotNearPunchLocation(
				clockInErrorDataState
			)
			is ClockInErrorDataState.ClockInTooEarly -> renderClockInTooEarly(clockInErrorDataState)
			is ClockInErrorDataState.NoShiftScheduled -> renderNoShiftScheduled(
				clockInErrorDataState
			)
		}
		// This runs after every branch, Unknown included, which only logs, so the error layout
		// becomes visible even with an empty banner.
		hideLoading()
		binding.rootClockinError.visibility = View.VISIBLE
	}

	private fun hideLoading() {
		binding.lottieLoading.visibility = View.GONE
	}

	private fun renderUnknownError(unknown: ClockInErrorDataState.Unknown) {
		Timber.d("unknown punchstate error code")
	}

	private fun renderBadDeviceLocationReceived(
		badDeviceLocationReceived: ClockInErrorDataState.BadDeviceLocationReceived
	) {
		binding.shiftText.text = getShiftText(badDeviceLocationReceived.shift)
		binding.errorBannerLayout.alertText.text = getString(R.string.must_be_at_shift_location_to_clock_in_cant_verify_location) +
				getString(R.string.if_you_are_at_location_ask_manager_or_help_button)
	}

	private fun renderBadShiftLocationReceived(
		badShiftLocationReceived: ClockInErrorDataState.BadShiftLocationReceived
	) {
		binding.shiftText.text = getShiftText(badShiftLocationReceived.shift)
		val shiftLocation = badShiftLocationReceived.shift.location
		binding.errorBannerLayout.alertText.text =
			getString(
				R.string.must_be_at_your_shift_location_to_clock_in_dont_recognize_address_for,
				shiftLocation?.name
			) +
					getString(R.string.if_you_are_at_location_ask_manager_or_help_button)
	}

	private fun renderOutOfRangeForShiftLocation(
		outOfRangeForShiftLocation: ClockInErrorDataState.OutOfRangeForShiftLocation
	) {
		// getString, requireContext and presenter access below need the fragment to be attached.
		if (!isAdded) return
		binding.shiftText.text = getShiftText(outOfRangeForShiftLocation.shift)
		// If any settings level is missing, the radius falls back to 100.0 meters; this value is
		// only shown in the text, while the map circle uses the state's own radius.
		val clockInRadius =
			presenter.account.settings?.clockin?.mobileClockInSettings?.clockInRadius ?: 100.0
		binding.errorBannerLayout.alertText.text =
			getString(
				R.string.must_be_within_num_meters_of_the_shift_to_clock_in,
				clockInRadius.trimTrailingZeros()
			) +
					getString(R.string.if_you_are_at_location_ask_manager_or_help_button)
		// MapView needs its lifecycle forwarded by hand: it is created with no saved map state and
		// resumed here, and destroyed in onDestroyView.
		binding.mapView.onCreate(null)
		mapViewCreated = true
		binding.mapView.onResume()
		binding.mapView.getMapAsync {

			MapsInitializer.initialize(requireContext())
			it.uiSettings.isMapToolbarEnabled = false

			// The circle's radius is the reported device accuracy, converted to Double.
			val deviceAccuracyCircle = getAccuracyCircle(
				outOfRangeForShiftLocation.currentUserLocation,
				outOfRangeForShiftLocation.currentUserLocationAccuracy.toDouble()
			)
			it.addCircle(deviceAccuracyCircle)

			it.addMarker(
				MarkerOptions().position(
					outOfRangeForShiftLocation.shiftLocation
				)
			)
			val locationMarkerCircle = getShiftLocationCircle(
				outOfRangeForShiftLocation.shiftLocation,
				outOfRangeForShiftLocation.radius
			)
			it.addCircle(locationMarkerCircle)

			// The current-location marker is added only if the fragment still has a context when
			// the map callback runs.
			context?.let { context ->
				it.addMarker(
					getCurrentLocationMarker(
						it = context,
						currentUserLocation = outOfRangeForShiftLocation.currentUserLocation
					)
				)
			}

			binding.mapView.visibility = View.VISIBLE
			binding.mapView.isClickable = false
			// The bounds cover both circles, and the camera moves only once the map has loaded,
			// since newLatLngBounds needs a map that has been laid out.
			val bounds = getBounds(deviceAccuracyCircle, locationMarkerCircle)
			it.setOnMapLoadedCallback {
				it.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
			}
		}
	}


	private fun renderNotNearPunchLocation(
		notNearPunchLocation: ClockInErrorDataState.NotNearPunchLocation
	) {
		// This case uses the no-shift heading together with the radius message, and reads nothing
		// from the state itself.
		binding.shiftText.text = getString(R.string.you_dont_have_a_shift_scheduled)
		val clockInRadius =
			presenter.account.settings?.clockin?.mobileClockInSettings?.clockInRadius ?: 100.0
		binding.errorBannerLayout.alertText.text =
			getString(
				R.string.must_be_within_num_meters_of_the_shift_to_clock_in,
				clockInRadius.trimTrailingZeros()
			) +
					getString(R.string.if_you_are_at_location_ask_manager_or_help_button)
	}

	private fun renderClockInTooEarly(clockInTooEarly: ClockInErrorDataState.ClockInTooEarly) {
		binding.shiftText.text = getShiftText(clockInTooEarly.shift)
		// Negative or missing window sizes count as no window
		val clockInWindowMinutes =
			(presenter.account.settings?.clockin?.clockInWindowMinutes ?: 0).coerceAtLeast(0)
		val shiftStartTime = clockInTooEarly.shift.startTime
		// Example: with a 9:00 start and a 15-minute window, the earliest time is 8:45; with a -5
		// window, coerced to 0, it is 9:00. A missing start time passes null to the format.
		val earliestClockInTime =
			shiftStartTime?.minusMinutes(clockInWindowMinutes)
		binding.errorBannerLayout.alertText.text =
			getString(
				R.string.you_can_clock_in_any_time_after,
				earliestClockInTime?.getFormattedTime(
					is24HourFormat = presenter.appPreferences.is24HourTime(),
					currentUser = presenter.currentUser,
					account = presenter.account
				)
			)
	}

	private fun renderNoShiftScheduled(noShiftScheduled: ClockInErrorDataState.NoShiftScheduled) {
		binding.shiftText.text = getString(R.string.you_dont_have_a_shift_scheduled)
		binding.errorBannerLayout.alertText.text =
			getString(R.string.you_can_only_clock_in_for_scheduled_shifts)
	}

	private fun renderError(errorState: ViewState.ErrorState) {
		hideLoading()
		// When the helper gives no message, the generic server error string is used.
		val errorString: String = APIErrorHelper.getErrorMessage(
			context,
			errorState.error
		)
			?: getString(R.string.error_server)
		showSnackbarMessage(errorString)
	}

	private fun getShiftText(shift: ShiftViewModel): String {
		// Branch order sets priority: site beats location, and position picks the template. A
		// shift with a position, a site and a location uses the site name; a shift with only a
		// location uses the no-position template with the location name.
		return when {
			shift.position != null && shift.site != null -> {
				getString(
					R.string.clockin_your_position_shift_at_location_starts_at_time,
					shift.position?.name,
					shift.site?.name,
					getShiftStartTimeText(shift)
				)
			}
			shift.position != null && shift.location != null -> {
				getString(
					R.string.clockin_your_position_shift_at_location_starts_at_time,
					shift.position?.name,
					shift.location?.name,
					getShiftStartTimeText(shift)
				)
			}
			shift.site != null -> {
				getString(
					R.string.clockin_your_no_position_shift_at_location_starts_at_time,
					shift.site?.name,
					getShiftStartTimeText(shift)
				)
			}
			shift.location != null -> {
				getString(
					R.string.clockin_your_no_position_shift_at_location_starts_at_time,
					shift.location?.name,
					getShiftStartTimeText(shift)
				)
			}
			shift.position != null -> {
				getString(
					R.string.clockin_your_position_shift_at_no_location_starts_at_time,
					shift.position?.name,
					getShiftStartTimeText(shift)
				)
			}
			else -> {
				getString(
					R.string.clockin_your_no_position_no_location_shift_starts_at_time,
					getShiftStartTimeText(shift)
				)
			}
		}
	}

	private fun getShiftStartTimeText(shift: ShiftViewModel): String? {
		// Returns null when the shift has no start time; otherwise it formats using the 24-hour
		// preference, the current user and the account.
		return shift.startTime?.getFormattedTime(
			is24HourFormat = presenter.appPreferences.is24HourTime(),
			currentUser = presenter.currentUser,
			account = presenter.account
		)
	}

	private fun showSnackbarMessage(message: String) {
		// The snackbar is anchored to the error root layout.
		Snackbar.make(
			binding.rootClockinError,
			message,
			Snackbar.LENGTH_SHORT
		).show()
	}
}
