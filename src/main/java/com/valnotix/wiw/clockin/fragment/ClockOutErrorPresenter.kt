/*
 * Presents the reason a clock-out failed, turning a stored punch-state error code into a view
 * state for a RenderableView. attachView restores the error code and either replays the last
 * computed state or starts refreshInitialData, which loads the punch state and, for some codes,
 * the related shift and the device location, all on a scope made per attach. Results and errors
 * are rendered on the main context, and only successful results are kept in state for later
 * replay.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.annotation.MainThread
import com.google.android.gms.maps.model.LatLng
import com.valnotix.wiw.clockin.ShowHelp
import com.valnotix.wiw.clockin.isLocationRelatedError
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.punchstate.PunchStateErrorCode
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ClockOutErrorPresenter(
        private val punchStateRepository: PunchStateRepository,
        private val shiftsRepository: ShiftsRepository,
        val currentUser: User,
        val account: Account,
        val appPreferences: AppPreferences,
        private val locationProvider: LocationProvider,
        private val coroutineContextProvider: CoroutineContextProvider) : Presenter<RenderableView> {

    /**
     * Created anew in each attachView; refreshInitialData launches here, so it must not run before
     * attachView.
     */
    internal lateinit var scope: CoroutineScope
    internal var view: RenderableView? = null

    /**
     * Stays InitialState until a load succeeds, so a reattach after a failed or unfinished load
     * starts the load again.
     */
    internal var state: ViewState = ViewState.InitialState
    private var punchStateErrorCode: PunchStateErrorCode = PunchStateErrorCode.UNKNOWN

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        scope = coroutineContextProvider.createScope()
        // A missing bundle, or a stored "errorCode" (default -1) that matches no entry's code,
        // leaves the code as UNKNOWN.
        punchStateErrorCode = savedState?.let { savedInstanceState ->
            val rawErrorCode = savedInstanceState.getInt("errorCode", -1)
            PunchStateErrorCode.values().find { it.code == rawErrorCode } ?: PunchStateErrorCode.UNKNOWN
        } ?: PunchStateErrorCode.UNKNOWN
        // A view attached after a successful load gets the cached state without fetching again.
        if (state is ViewState.InitialState) refreshInitialData() else view.render(state)
    }

    override fun detachView() {
        // Later renders are dropped, because every render call goes through view?.
        view = null
    }

    private fun refreshInitialData() {
        scope.launch {
            // A failed punch-state query is shown and then rethrown, which ends the coroutine
            // before any state is built.
            val punchState = try {
                punchStateRepository.getPunchState()
            } catch (t: Throwable) {
                Timber.d(t, "caught exception querying punch state")
                withContext(coroutineContextProvider.main) { displayError(t) }
                throw t
            }

            val punchStartTime = punchState.punchStartTime
            // A punch state without a start time is handled like a failed query: shown, then
            // thrown.
            if (punchStartTime == null) {
                val error = RuntimeException("invalid start time on punchstate")
                withContext(coroutineContextProvider.main) { displayError(error) }
                throw error
            }

            // Failures here are shown to the user but do not cancel the coroutine
            val newState = try {
                when (punchStateErrorCode) {
                    PunchStateErrorCode.UNKNOWN -> ClockOutErrorDataState.Unknown
                    PunchStateErrorCode.BAD_DEVICE_LOCATION_RECEIVED -> ClockOutErrorDataState.BadDeviceLocationReceived(punchStartTime)
                    PunchStateErrorCode.BAD_SHIFT_LOCATION_RECEIVED -> {
                        val shiftId = punchState.shift ?: throw RuntimeException("invalid shift id on punchstate")
                        val relatedShift = try {
                            shiftsRepository.getShiftById(shiftId.toLong(), false)
                        } catch (t: Throwable) {
                            Timber.d(t, "caught exception querying shift")
                            throw t
                        } ?: throw RuntimeException("invalid shift id on punchstate")

                        ClockOutErrorDataState.BadShiftLocationReceived(relatedShift)
                    }
                    PunchStateErrorCode.OUT_OF_RANGE_FOR_SHIFT_LOCATION -> {
                        val shiftId = punchState.shift ?: throw RuntimeException("invalid shift id on punchstate")
                        val relatedShift = try {
                            shiftsRepository.getShiftById(shiftId.toLong(), false)
                        } catch (t: Throwable) {
                            Timber.d(t, "caught exception querying shift")
                            throw t
                        } ?: throw RuntimeException("invalid shift id on punchstate")

                        // Site coordinates win over location coordinates, and the first two
                        // entries are read as latitude then longitude, so [40.5, -73.9] gives
                        // LatLng(40.5, -73.9); a list with fewer than two entries throws.
                        val siteCoordinates = relatedShift.site?.coordinates ?: relatedShift.location?.coordinates
                        val siteLatLng = siteCoordinates?.takeIf { it.size >= 2 }?.let { LatLng(it[0].toDouble(), it[1].toDouble()) }
                                ?: throw RuntimeException("invalid address for shift")

                        // A null location ends this branch with an error, since the range state
                        // needs the user's position.
                        val currentUserLocation = getCurrentUserLocationMaybe()
                                ?: throw RuntimeException("couldn't get current user location")

                        // The radius must be present along the whole settings chain; a null at any
                        // step throws.
                        val clockInRadius = account.settings?.clockin?.mobileClockInSettings?.clockInRadius
                                ?: throw RuntimeException("couldn't get clock in radius")

                        ClockOutErrorDataState.OutOfRangeForShiftLocation(
                                shift = relatedShift,
                                shiftLocation = siteLatLng,
                                radius = clockInRadius,
                                currentUserLocation = LatLng(currentUserLocation.latitude, currentUserLocation.longitude),
                                currentUserLocationAccuracy = currentUserLocation.accuracy)
                    }
                    PunchStateErrorCode.NOT_NEAR_PUNCH_LOCATION -> ClockOutErrorDataState.NotNearPunchLocation(punchStartTime)
                    else -> ClockOutErrorDataState.Unknown
                }
            } catch (t: Throwable) {
                // Any failure while building the state, including the thrown checks above, is
                // rendered and turns into null, so state is left unchanged.
                Timber.d(t, "caught exception determining display state")
                withContext(coroutineContextProvider.main) { displayError(t) }
                null
            }
            if (newState != null) {
                withContext(coroutineContextProvider.main) {
                    updateState(newState)
                }
            }
        }
    }

    /**
     * Passes true to the provider and may return null, which the out-of-range branch treats as an
     * error.
     */
    @MainThread
    private suspend fun getCurrentUserLocationMaybe() = locationProvider.getLocation(true)

    @MainThread
    private fun displayError(error: Throwable) {
        // Errors are rendered but not stored, so they are not replayed on reattach.
        view?.render(ViewState.ErrorState(error))
    }

    @MainThread
    private fun updateState(state: ViewState) {
        // Renders first and then stores the state, which is the value attachView replays to a
        // later view.
        this.view?.render(state)
        this.state = state
    }

    fun onHelpClicked() {
        // Picks the first help article when isSMAH() is true or the current code is not
        // location-related; otherwise it picks the second.
        val link = if (currentUser.isSMAH() || !isLocationRelatedError(punchStateErrorCode)) {
            "https://help.timeclock-vendor.example/articles/troubleshooting-personal-computer-time-clocks/"
        } else {
            "https://help.timeclock-vendor.example/articles/troubleshooting-mobile-time-clock-location-issues/"
        }
        view?.render(ShowHelp(link))
    }

    /**
     * Nothing is written to outState here, so the "errorCode" that attachView reads comes from
     * whatever bundle the caller passes in.
     */
    override fun saveState(outState: Bundle) {
        // no op
    }
}
