/*
 * Drives the clock-in screen by restoring the target user, shift and source from a saved Bundle,
 * optionally asking the view to prompt for location permission, then loading a punch state in a
 * coroutine and rendering a ClockInFragmentState. Control runs from attachView through
 * maybePromptForLocationPermission into refreshData. refreshData resolves the user, reads location
 * only for the signed-in user, queries the punch state, and then either renders an error state or
 * runs ShiftAssumptionLogic. Each rendered state is also kept in fragmentState, which onDismissed
 * reads for logging. attachView must run before anything launches on scope, and detachView cancels
 * that scope.
 */
package com.valnotix.wiw.clockin

import android.location.Location
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.properties.PermissionsValues
import com.valnotix.wiw.analytics.values.GenericValues
import com.valnotix.wiw.data.punchstate.PunchStateQueryBuilder
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.punchstate.PunchStateVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@OpenForTesting
class ClockInPresenter(
    private val punchStateRepository: PunchStateRepository,
    private val usersRepository: UsersRepository,
    private val account: Account,
    private val currentUser: User,
    private val locationProvider: LocationProvider,
    private val mercuryLogger: MercuryLogger,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val appPreferences: AppPreferences,
    private val featureRouter: FeatureRouter,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    internal var view: RenderableView? = null
    /**
     * Assigned in attachView; refreshData launches on it, so calling onLocationPermissionGranted
     * before attachView throws UninitializedPropertyAccessException.
     */
    internal lateinit var scope: CoroutineScope

    private var punchState: PunchStateVM? = null
    private var userLocation: Location? = null
    internal var fragmentState: ClockInFragmentState? = null
    /**
     * Held only in memory for this presenter instance, unlike
     * hasBeenPromptedForLocationPermission, which is read from AppPreferences.
     */
    private var hasShownPermissionDialogThisSession = false

    /**
     * -1 means unset; attachView reads the saved Bundle only while this is negative, so an id
     * assigned before attaching takes precedence.
     */
    internal var clockInUserId: Long = -1
    /**
     * Starts as the signed-in user and is replaced in refreshData once clockInUserId is resolved.
     */
    internal var clockInUser: User = currentUser
    internal var shiftId: Long = -1
    private var clockInOthersSource: ClockInOthersSource? = null

    fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        scope = coroutineContextProvider.createScope()

        if (clockInUserId < 0) {
            clockInUserId = savedState?.getLong("com.valnotix.wiw.clockin.clockin.extra.clockInUserId", -1) ?: -1
        }

        if (shiftId < 0) {
            shiftId = savedState?.getLong("com.valnotix.wiw.clockin.clockin.extra.shiftId", -1) ?: -1
        }

        // Unlike the ids, this is re-read on every attach; a missing or unknown name becomes null
        // because runCatching absorbs the exception from valueOf.
        clockInOthersSource = savedState?.getString("com.valnotix.wiw.clockin.clockin.extra.clockInOthersSource")
                ?.let { runCatching { ClockInOthersSource.valueOf(it) }.getOrNull() }

        // The first attach always starts the flow; a re-attach with an existing state restarts it
        // only when the feature flag is on.
        if (fragmentState == null || featureRouter.isClockInUiUpdatesEnabled()) {
            maybePromptForLocationPermission()
        }
    }

    fun saveState(outState: Bundle) {
        // place holder
    }

    fun detachView() {
        // The check lets detachView run before any attach without throwing.
        if (::scope.isInitialized) scope.cancel()
        view = null
    }

    fun onShiftChosen(shift: ShiftViewModel) {
        updateFragmentState(ClockInFragmentState.ShiftChosen(shift, clockInUserId))
    }

    fun onUnscheduledShiftChosen() {
        updateFragmentState(ClockInFragmentState.UnscheduledShiftChosen(clockInUserId))
    }

    fun hasBeenPromptedForLocationPermission(): Boolean = appPreferences.hasBeenPromptedForLocationPermission()

    fun trackLocationPermissionPrimerShown() {
        analyticsDispatcher.trackShowLocationPrimer(PermissionsValues.LocationPermissionSource.ClockIn)
    }

    fun onLocationPermissionGranted() {
        refreshData()
    }

    fun onLocationPermissionDenied() {
        view?.render(LocationPermissionDenied)
    }

    /**
     * Returns false until refreshData has resolved a different user, because clockInUser starts as
     * currentUser.
     */
    fun isClockingInOtherUser(): Boolean = currentUser != clockInUser

    /**
     * Returns null, and logs nothing, when no fragment state has been rendered yet.
     */
    fun onDismissed(): Unit? =
        fragmentState?.let {
            // Only the assumed and chosen states carry a shift, so the other states log a null
            // location and site.
            val shift = when (it) {
                is ClockInFragmentState.ShiftAssumed -> it.shift
                is ClockInFragmentState.ShiftChosen -> it.shift
                else -> null
            }

            punchInteractionLogger.invoke(
                mercuryLogger,
                PunchInteractionAction.Dismissed,
                punchState?.errorCode,
                null,
                punchState,
                clockInUser.id,
                shift?.location,
                shift?.site,
                userLocation
            )
        }

    fun onHelpClicked() {
        analyticsDispatcher.trackHelpClicked(GenericValues.HelpSourceValues.ClockInError)
        // Users for whom isSMAH() is true always get the computer time clock article. Other users
        // get the location article only when the last punch state error is location-related, and a
        // null error falls through to the final branch.
        val helpUrl = if (clockInUser.isSMAH()) {
            "https://help.example/articles/troubleshooting-personal-computer-time-clocks/"
        } else if (isLocationRelatedError(punchState?.errorCode)) {
            "https://help.example/articles/troubleshooting-mobile-time-clock-location-issues/"
        } else {
            "https://help.example/articles/troubleshooting-personal-computer-time-clocks/"
        }
        view?.render(ShowHelp(helpUrl))
    }

    fun saveHasShownPermissionDialogThisSession() {
        hasShownPermissionDialogThisSession = true
    }

    fun hasShownPermissionDialogThisSession(): Boolean = hasShownPermissionDialogThisSession

    private fun maybePromptForLocationPermission() {
        // Shadows the field, so an unset id of -1 or 0 counts as the signed-in user.
        val clockInUserId = if (clockInUserId > 0) clockInUserId else currentUser.id
        // The prompt only matters when clocking in yourself, because maybeGetCurrentLocation
        // fetches no location for anyone else.
        if (clockInUserId == currentUser.id && account.isClockInLocationRestrictionOn()) {
            view?.render(MaybePromptForLocationPermission)
        } else {
            refreshData()
        }
    }

    private fun refreshData() {
        scope.launch {
            // Only -1 or the signed-in user's id skips the repository lookup.
            clockInUser = if (clockInUserId == -1L || clockInUserId == currentUser.id) {
                currentUser
            } else {
                usersRepository.getUserById(clockInUserId)
            }

            // Stored so that onDismissed can log the same location that was sent with the punch
            // state query.
            userLocation = maybeGetCurrentLocation(clockInUser)
            punchState = getPunchStateFor(clockInUser.id, shiftId, userLocation)
            val errorCode = punchState?.errorCode

            if (errorCode != null) {
                // error code 106 can come with multiple available shifts; in that case the
                // error is ignored and the clockin flow continues with the shift assumption logic
                if (errorCode != PunchStateErrorCode.NO_SHIFT_SCHEDULED || punchState?.availableShifts.isNullOrEmpty()) {
                    handlePunchStateErrorCode(errorCode, punchState?.shift)
                    return@launch
                }
                Timber.d("ignoring special case punchstate error code 106 with multiple shifts")
            } else if (punchState == null) {
                // Reached only when there is neither an error code nor a punch state.
                throw IllegalArgumentException("null punchstate, can't continue clockin")
            }

            // An explicit shift skips assumption logic. By this point punchState is non-null,
            // because the branches above either returned or threw for every other case.
            if (shiftId > 0) {
                updateFragmentState(ClockInFragmentState.ShiftSelected(shiftId, clockInUserId))
            } else {
                val shiftAssumptionLogicResult = ShiftAssumptionLogic(
                    punchStateVM = punchState!!,
                    user = clockInUser,
                    currentUser = currentUser,
                    account = account
                ).runShiftAssumptionLogic()

                displayShiftAssumptionLogicResult(shiftAssumptionLogicResult)
            }
        }
    }

    private suspend fun handlePunchStateErrorCode(errorCode: PunchStateErrorCode, shiftId: Long? = null) {
        // Rendering is switched to the main context, since the launched work runs on whatever
        // dispatcher the created scope uses.
        withContext(coroutineContextProvider.main) {
            updateFragmentState(ClockInFragmentState.PunchStateError(errorCode, shiftId))
        }
    }

    private suspend fun maybeGetCurrentLocation(clockInUser: User): Location? {
        return if (currentUser == clockInUser && account.isLocationRestrictionOn()) {
            locationProvider.getLocation()
        } else {
            null
        }
    }

    private suspend fun getPunchStateFor(userId: Long, shiftId: Long, location: Location? = null): PunchStateVM? {
        return try {
            // The shift filter is added only for positive ids, and the location fields only when a
            // location exists; coordinates are narrowed to Float.
            val psr = PunchStateQueryBuilder().apply {
                userId(userId)
                if (shiftId > 0) {
                    shiftId(shiftId)
                }

                location?.let {
                    latitude(it.latitude.toFloat())
                    longitude(it.longitude.toFloat())
                    confidence(it.accuracy)
                }
            }

            punchStateRepository.getPunchState(psr)
        } catch (t: Throwable) {
            Timber.d(t, "caught exception trying to get punch state")
            displayError(t)
            throw t
        }
    }

    private suspend fun displayShiftAssumptionLogicResult(shiftAssumptionLogicViewState: ShiftAssumptionLogicViewState) {
        // When clocking in someone else, the title is updated before the shift state renders.
        if (clockInUser != currentUser) {
            withContext(coroutineContextProvider.main) {
                view?.render(UpdateTitleClockInOtherUser(clockInUser))
            }
        }

        val newState = when (shiftAssumptionLogicViewState) {
            is ShiftAssumptionLogicViewState.ShiftAssumed -> {
                ClockInFragmentState.ShiftAssumed(
                    shift = shiftAssumptionLogicViewState.shift,
                    clockInUserId = clockInUserId
                )
            }
            is ShiftAssumptionLogicViewState.MultipleShiftsScheduled -> {
                ClockInFragmentState.MultipleShiftsScheduled(
                    shifts = shiftAssumptionLogicViewState.shifts,
                    showUnscheduledShiftOption = shiftAssumptionLogicViewState.shouldShowUnscheduledShiftOption,
                    clockInUserId = clockInUserId
                )
            }
            is ShiftAssumptionLogicViewState.NoShiftScheduled -> {
                // Only the unscheduled state carries the clock-others source, which is restored
                // from the saved Bundle.
                ClockInFragmentState.UnscheduledShiftAssumed(
                    clockInUserId = clockInUserId,
                    clockOthersInSource = clockInOthersSource
                )
            }
            is ShiftAssumptionLogicViewState.AlreadyClockedIn -> {
                ClockInFragmentState.AlreadyClockedIn
            }
        }

        withContext(coroutineContextProvider.main) {
            updateFragmentState(newState)
        }
    }

    private fun displayError(error: Throwable) {
        view?.render(ViewState.ErrorState(error))
    }

    /**
     * The view renders first, and the state is then recorded so that fragmentState always equals
     * the last state sent to the view.
     */
    private fun updateFragmentState(newFragmentState: ClockInFragmentState) {
        view?.render(newFragmentState)
        fragmentState = newFragmentState
    }

    fun trackClockInCanceled() {
        // Only cancellations that came from ATTENDANCE_NOTICE are tracked, and a null source
        // tracks nothing.
        when (clockInOthersSource) {
            ClockInOthersSource.ATTENDANCE_NOTICE -> {
                analyticsDispatcher.trackAttendanceNoticeClockOthersNoShiftClose()
            }

            else -> {
                // no-op
            }
        }
    }
}
