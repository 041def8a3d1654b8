/*
 * Turns a clock-in error code and shift id, restored from a saved Bundle, into a view state and
 * renders it. attachView must run first: it creates the coroutine scope and either re-renders the
 * cached state or launches refreshInitialData. refreshInitialData maps the error code to a
 * ClockInErrorDataState, loading the shift and, for out-of-range errors, the device location and
 * clock-in radius too. A successful result is rendered on the main context and cached. A failure
 * is rendered as an ErrorState and not cached. detachView cancels pending work and drops the view.
 */
package com.valnotix.wiw.clockin.fragment

import android.location.Location
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.valnotix.wiw.clockin.ShowHelp
import com.valnotix.wiw.clockin.fragment.ClockInErrorDataState.BadDeviceLocationReceived
import com.valnotix.wiw.clockin.fragment.ClockInErrorDataState.BadShiftLocationReceived
import com.valnotix.wiw.clockin.fragment.ClockInErrorDataState.ClockInTooEarly
import com.valnotix.wiw.clockin.fragment.ClockInErrorDataState.NoShiftScheduled
import com.valnotix.wiw.clockin.fragment.ClockInErrorDataState.NotNearPunchLocation
import com.valnotix.wiw.clockin.fragment.ClockInErrorDataState.OutOfRangeForShiftLocation
import com.valnotix.wiw.clockin.fragment.ClockInErrorDataState.Unknown
import com.valnotix.wiw.clockin.isLocationRelatedError
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.punchstate.PunchStateErrorCode
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.ErrorState
import com.cynovio.core.util.ui.ViewState.InitialState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ClockInErrorPresenter(
    private val shiftsRepository: ShiftsRepository,
    val currentUser: User,
    val account: Account,
    val appPreferences: AppPreferences,
    private val locationProvider: LocationProvider,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    /**
     * Nullable so that results arriving after detachView are dropped through the safe calls rather
     * than rendered.
     */
    internal var view: RenderableView? = null
    private var punchStateErrorCode = PunchStateErrorCode.UNKNOWN
    /**
     * -1 means no shift; getShiftFromRepository rejects any id of zero or below.
     */
    private var shiftId: Long = -1
    /**
     * Holds the last successful state, so a later attachView on this instance re-renders it
     * without fetching again.
     */
    internal var state: ViewState = InitialState
    /**
     * Assigned in attachView, which is why detachView checks isInitialized before cancelling.
     */
    internal lateinit var scope: CoroutineScope

    fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        this.view = view

        scope = coroutineContextProvider.createScope()

        // Maps the stored int back to an enum entry by its code. A null bundle, or a stored value
        // that matches no entry's code, leaves firstOrNull or the safe call null, and the elvis
        // falls back to UNKNOWN.
        punchStateErrorCode = savedInstanceState?.getInt("errorCode", -1)?.let { errorCode ->
            PunchStateErrorCode.values().firstOrNull { it.code == errorCode }
        } ?: PunchStateErrorCode.UNKNOWN

        shiftId = savedInstanceState?.getLong("shiftId", -1) ?: -1

        // A state already cached means this is a re-attach, so it is rendered instead of being
        // rebuilt.
        if (state !is InitialState) {
            view.render(state)
        } else {
            refreshInitialData()
        }
    }

    fun detachView() {
        if (::scope.isInitialized) {
            // Cancelling the scope also stops a refresh that is still running.
            scope.cancel()
        }
        view = null
    }

    fun saveState(outState: Bundle) {

    }

    private fun refreshInitialData() {
        scope.launch {

            // The try covers the whole when, so any failure below becomes an ErrorState. The catch
            // yields null, which returns from the launch and leaves state unchanged.
            val nextState = try {
                when (punchStateErrorCode) {
                    PunchStateErrorCode.UNKNOWN -> Unknown
                    PunchStateErrorCode.BAD_DEVICE_LOCATION_RECEIVED -> {
                        val shift = getShiftFromRepository()
                        BadDeviceLocationReceived(shift)
                    }
                    PunchStateErrorCode.BAD_SHIFT_LOCATION_RECEIVED -> {
                        val shift = getShiftFromRepository()
                        BadShiftLocationReceived(shift)
                    }
                    PunchStateErrorCode.OUT_OF_RANGE_FOR_SHIFT_LOCATION -> {
                        val shift = getShiftFromRepository()

                        // Site coordinates win over location coordinates. The first entry is read
                        // as latitude and the second as longitude, so [40.7, -74.0] gives
                        // LatLng(40.7, -74.0). A null array or one with fewer than two entries
                        // becomes null, and the elvis throws.
                        val shiftLatLng = (shift.site?.coordinates ?: shift.location?.coordinates).let {
                            if (it == null || it.size < 2){
                                null
                            } else {
                                LatLng(it[0].toDouble(), it[1].toDouble())
                            }
                        } ?: throw RuntimeException("invalid address for shift")

                        // A null location aborts the out-of-range state, since the view needs the
                        // device position and accuracy.
                        val deviceLocation = getCurrentUserLocationMaybe()
                            ?: throw RuntimeException("couldn't get current user location")

                        // A null at any level of the settings chain aborts, because the radius is
                        // required to describe the range.
                        val clockInRadius =
                            account.settings?.clockin?.mobileClockInSettings?.clockInRadius
                                ?: throw RuntimeException("couldn't get clock in radius")

                        OutOfRangeForShiftLocation(
                            shift,
                            shiftLatLng,
                            clockInRadius,
                            LatLng(deviceLocation.latitude, deviceLocation.longitude),
                            deviceLocation.accuracy
                        )
                    }
                    // This state and NoShiftScheduled are built without loading the shift, so they
                    // do not depend on shiftId.
                    PunchStateErrorCode.NOT_NEAR_PUNCH_LOCATION -> NotNearPunchLocation
                    PunchStateErrorCode.CLOCK_IN_TOO_EARLY -> {
                        val shift = getShiftFromRepository()
                        ClockInTooEarly(shift)
                    }
                    PunchStateErrorCode.NO_SHIFT_SCHEDULED -> NoShiftScheduled
                }
            } catch (e: Throwable) {
                Timber.d(e, "caught exception determining display state")
                displayError(e)
                null
            } ?: return@launch

            // Rendering is switched to the main context, which the view requires.
            withContext(coroutineContextProvider.main) {
                updateState(nextState)
            }
        }
    }

    private suspend fun getCurrentUserLocationMaybe(): Location? {
        return locationProvider.getLocation(true)
    }

    private suspend fun getShiftFromRepository(): ShiftViewModel {

        try {
            // Checked before the repository call, so the default -1 never reaches it.
            if (shiftId <= 0) {
                throw RuntimeException("invalid shiftId")
            }

            return shiftsRepository.getShiftById(shiftId, false)
        } catch (e: Throwable) {
            Timber.d(e, "caught exception trying to get shift")
            // Rethrown after logging so the catch in refreshInitialData renders the error.
            throw e
        }
    }

    private fun displayError(error: Throwable) {
        // Errors are rendered but not stored in state, so the next attachView tries the refresh
        // again.
        view?.render(ErrorState(error))
    }

    private fun updateState(state: ViewState) {
        view?.render(state)
        // The state is stored after rendering, so it is only kept once the view has been given it.
        this.state = state
    }

    fun onHelpClicked() {
        // Users for whom isSMAH is true, and any error that isLocationRelatedError rejects, get
        // the general time-clock article. Everyone else gets the mobile location article.
        val errorUrl = if (currentUser.isSMAH() || !isLocationRelatedError(punchStateErrorCode)) {
            "https://help.example/articles/troubleshooting-personal-computer-time-clocks/"
        } else {
            "https://help.example/articles/troubleshooting-mobile-time-clock-location-issues/"
        }
        view?.render(ShowHelp(errorUrl))
    }
}
