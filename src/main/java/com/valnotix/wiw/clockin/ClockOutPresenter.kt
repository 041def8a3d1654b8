/*
 * Drives a clock-out screen: on attach it restores the target user and shift ids, then either asks
 * the view to prompt for location permission when the current user is clocking themselves out, or
 * starts loading at once. Loading resolves the user and takes the device location only for the
 * current user. It then queries the punch state and renders a PunchStateError state when that
 * carries an error code. Otherwise it fetches the time record and, when a shift id is known, the
 * shift in parallel, then renders a ShiftClockOut state. Every render goes through the nullable
 * view on the main context, and work runs in a scope that is rebuilt on each attach, so attachView
 * must come before any permission callback.
 */
package com.valnotix.wiw.clockin

import android.location.Location
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.properties.PermissionsValues
import com.valnotix.wiw.analytics.values.GenericValues
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.data.punchstate.PunchStateQueryBuilder
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.punchstate.PunchStateVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.punchstate.PunchStateErrorCode
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

@OpenForTesting
class ClockOutPresenter constructor(
    private val punchStateRepository: PunchStateRepository,
    private val shiftsRepository: ShiftsRepository,
    private val timesRepository: TimesRepository,
    private val usersRepository: UsersRepository,
    private val appPreferences: AppPreferences,
    private val account: Account,
    private val currentUser: User,
    private val locationProvider: LocationProvider,
    private val mercuryLogger: MercuryLogger,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val featureRouter: FeatureRouter,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    /**
     * Created in attachView and cancelled in detachView; refreshData launches into it, so it needs
     * at least one prior attach.
     */
    internal lateinit var scope: CoroutineScope
    internal var view: RenderableView? = null
    private var userLocation: Location? = null
    private var hasShownPermissionDialogThisSession: Boolean = false


    private var punchState: PunchStateVM? = null
    /**
     * -1 means no target was given. attachView reads saved state only while this is negative, so
     * an id set before attach takes precedence.
     */
    internal var clockOutUserId: Long = -1L
    /**
     * Starts as the current user and is replaced inside refreshData once the target user is
     * resolved.
     */
    internal var clockOutUser: User = currentUser
    internal var shiftId: Long = -1L
    /**
     * Holds the last state passed to updateFragmentState. While it is set, attachView skips
     * prompting and reloading unless the clock-in UI updates flag is on.
     */
    internal var fragmentState: ClockOutFragmentState? = null

    fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        // Cancels coroutines from an earlier attach so they cannot render into the newly attached
        // view.
        if (::scope.isInitialized) scope.cancel()
        scope = coroutineContextProvider.createScope()
        if (clockOutUserId < 0) {
            clockOutUserId = savedState?.getLong("com.valnotix.wiw.clockin.clockout.extra.clockOutUserId", -1L) ?: -1L
        }
        if (shiftId < 0) {
            shiftId = savedState?.getLong("com.valnotix.wiw.clockin.clockout.extra.shiftId", -1L) ?: -1L
        }
        if (fragmentState != null && !featureRouter.isClockInUiUpdatesEnabled()) return
        maybePromptForLocationPermission()
    }

    fun detachView() {
        if (::scope.isInitialized) scope.cancel()
        this.view = null
    }

    fun onLocationPermissionGranted() {
        refreshData()
    }

    /**
     * With the restriction on, the punch cannot be checked without a location, so the denial is
     * rendered instead of loading.
     */
    fun onLocationPermissionDenied() {
        appPreferences.setHasBeenPromptedForClockoutLocationPermission()

        if (isClockOutLocationRestrictionOn()) {
            view?.render(LocationPermissionDenied)
        } else {
            refreshData()
        }
    }

    fun isClockOutLocationRestrictionOn(): Boolean {
        return account.isClockOutLocationRestrictionOn()
    }

    fun isClockingOutOtherUser(): Boolean {
        // Compares by User equality; this stays false until refreshData has replaced clockOutUser.
        return currentUser != clockOutUser
    }

    fun saveState(outState: Bundle) {
    }

    /**
     * Logs only once a state has been rendered and yields null before that. Shift location and
     * site are sent only when the state is ShiftClockOut.
     */
    fun onDismissed() = fragmentState?.let { state ->
        val shiftViewModel = (state as? ClockOutFragmentState.ShiftClockOut)?.shiftViewModel
        punchInteractionLogger(
            mercuryLogger,
            PunchInteractionAction.Dismissed,
            punchState?.errorCode,
            null,
            punchState,
            clockOutUser.id,
            shiftViewModel?.location,
            shiftViewModel?.site,
            userLocation,
        )
    }

    fun onHelpClicked() {
        analyticsDispatcher.trackHelpClicked(GenericValues.HelpSourceValues.ClockOutError)
        // SMAH users always get the personal-computer article. Others get the location article
        // only for location-related error codes and the personal-computer article otherwise.
        val url = when {
            clockOutUser.isSMAH() -> "https://help.timeclock.example/articles/troubleshooting-personal-computer-time-clocks/"

            isLocationRelatedError(punchState?.errorCode) -> "https://help.timeclock.example/articles/troubleshooting-mobile-time-clock-location-issues/"
            else -> "https://help.timeclock.example/articles/troubleshooting-personal-computer-time-clocks/"
        }
        view?.render(ShowHelp(url))
    }

    private fun maybePromptForLocationPermission() {
        // A non-positive id falls back to the current user. For example, an id of -1 leads to the
        // permission prompt, while another user's id skips the prompt and loads at once.
        val uid = if(clockOutUserId > 0) clockOutUserId else currentUser.id
        if (uid == currentUser.id) {
            view?.render(MaybePromptForLocationPermission)
        } else {
            refreshData()
        }
    }

    fun hasBeenPromptedForLocationPermission(): Boolean {
        return appPreferences.hasBeenPromptedForClockoutLocationPermission()
    }


    fun saveHasShownPermissionDialogThisSession() {
        hasShownPermissionDialogThisSession = true
    }

    fun hasShownPermissionDialogThisSession(): Boolean {
        return hasShownPermissionDialogThisSession
    }

    private fun refreshData() {
        scope.launch {
            // An id of -1 or the user's own id reuses currentUser without a repository fetch.
            val u = if (clockOutUserId != -1L && clockOutUserId != currentUser.id) {
                usersRepository.getUserById(clockOutUserId, false)
            } else {
                currentUser
            }
            clockOutUser = u

            // Null when clocking out another user, so the punch-state query then carries no
            // coordinates.
            val location = maybeGetCurrentLocation(u)
            userLocation = location
            punchState = getPunchStateFor(u.id, shiftId, location)
            // An error code ends loading here and passes along the shift id that the punch state
            // reports.
            punchState?.errorCode?.let {
                handlePunchStateErrorCode(it, punchState?.shift)
                return@launch
            }
            val punchstate = punchState ?: throw IllegalArgumentException("null punchstate, can't continue clockin")


            // An explicit shiftId takes precedence over the punch state's shift. When neither
            // exists, no fetch starts and displayData receives a null shift.
            val shiftDeferred = (if (shiftId > 0) shiftId else punchstate.shift)?.let {
                async {
                    shiftsRepository.getShiftById(it, false)
                }
            }

            // Throwing here ends the launched coroutine before anything is displayed.
            val timeId = punchstate.punchTimeId
                ?: throw RuntimeException("no time associated with punch, can't continue")

            // The Rx wrapper is resolved with blockingGet inside async, so this fetch can overlap
            // with the shift fetch started above.
            val timeDeferred = async {
                rxSingle {
                    timesRepository.getTime(timeId, false)
                }.blockingGet()
            }

            val time = timeDeferred.await()
            val shift = shiftDeferred?.await()

            displayData(
                time,
                shift
            )
        }
    }

    private suspend fun maybeGetCurrentLocation(u: User): Location? {
        return if (currentUser == u) {
            locationProvider.getLocation()
        } else null
    }

    /**
     * Coordinates are narrowed to Float and accuracy is sent as confidence. Any failure is
     * rendered as an error state and then rethrown, which stops the calling coroutine.
     */
    private suspend fun getPunchStateFor(
        userId: Long,
        shiftId: Long,
        location: Location? = null
    ): PunchStateVM {
        try {
            val builder = PunchStateQueryBuilder()
                .userId(userId)
            if (shiftId > 0) {
                builder.shiftId(shiftId)
            }
            location?.let {
                builder.latitude(it.latitude.toFloat())
                builder.longitude(it.longitude.toFloat())
                builder.confidence(it.accuracy)
            }

            return punchStateRepository.getPunchState(builder)
        } catch (t: Throwable) {
            Timber.d(t, "caught exception trying to get punch state")
            displayError(t)
            throw t
        }
    }

    /**
     * Switches to the main context because updateFragmentState renders to the view.
     */
    private suspend fun handlePunchStateErrorCode(errorCode: PunchStateErrorCode, shiftId: Long? = null) {
        withContext(coroutineContextProvider.main) {
            updateFragmentState(ClockOutFragmentState.PunchStateError(errorCode, shiftId))
        }
    }

    private suspend fun displayError(error: Throwable) {
        withContext(coroutineContextProvider.main) {
            view?.render(ViewState.ErrorState(error))
        }
    }

    private suspend fun displayData(
        punchTime: UserTimeVM,
        shiftViewModel: ShiftViewModel? = null
    ) {
        withContext(coroutineContextProvider.main) {
            // The title changes only when the resolved user differs from the signed-in one. The
            // state still carries clockOutUserId, which stays -1 when no target was given.
            if (clockOutUser != currentUser) {
                view?.render(UpdateTitleClockOutOtherUser(clockOutUser))
            }
            updateFragmentState(ClockOutFragmentState.ShiftClockOut(punchTime, clockOutUserId, shiftViewModel))
        }
    }

    /**
     * Renders first and then stores the state. onDismissed and attachView read the stored state
     * later.
     */
    private fun updateFragmentState(fragmentState: ClockOutFragmentState) {
        this.view?.render(fragmentState)
        this.fragmentState = fragmentState
    }

    /**
     * Records an analytics event that the location primer was shown, with clock-out as its source.
     */
    fun trackLocationPermissionPrimerShown() {
        analyticsDispatcher.trackShowLocationPrimer(PermissionsValues.LocationPermissionSource.ClockOut)
    }
}
