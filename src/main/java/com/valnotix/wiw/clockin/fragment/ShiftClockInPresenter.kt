/*
 * Runs a clock-in screen for one shift. It loads the shift, the person being clocked in and the
 * server's punch state, and builds a ShiftClockInDataState from them. The user can then pick a
 * site or position and add a note before a clock-in request is sent. attachView must run first,
 * because it creates the coroutine scope that refreshData and handleClockInClicked launch into.
 * detachView cancels that scope and drops the view. Renders made from coroutines switch to
 * coroutineContextProvider.main. Repository failures are rendered as ErrorState and rethrown,
 * which ends the coroutine.
 */
package com.valnotix.wiw.clockin.fragment

import android.location.Location
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.clockin.ClockInOutRepository
import com.valnotix.wiw.clockin.PunchInteractionAction
import com.valnotix.wiw.clockin.fragment.ShiftClockInPickerState.ShowPositionPicker
import com.valnotix.wiw.clockin.fragment.ShiftClockInPickerState.ShowSitePicker
import com.valnotix.wiw.clockin.model.ClockInResponseVM
import com.valnotix.wiw.clockin.punchInteractionLogger
import com.valnotix.wiw.data.punchstate.PunchStateQueryBuilder
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.punchstate.PunchStateVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.getFormattedTime
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.times.ClockInRequest
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.ErrorState
import com.cynovio.core.util.ui.ViewState.InitialState
import com.cynovio.core.util.ui.ViewState.LoadingState.ActionLoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ShiftClockInPresenter(
        private val clockInOutRepository: ClockInOutRepository,
        private val punchStateRepository: PunchStateRepository,
        private val shiftsRepository: ShiftsRepository,
        private val usersRepository: UsersRepository,
        private val currentUser: User,
        private val account: Account,
        appPreferences: AppPreferences,
        private val featureRouter: FeatureRouter,
        private val locationProvider: LocationProvider,
        internal val mercuryLogger: MercuryLogger,
        private val coroutineContextProvider: CoroutineContextProvider
) {

    /**
     * Starts as currentUser and is replaced by refreshData only when clockInUserId names a
     * different user; the dismiss log reads it.
     */
    private var clockInUser = currentUser
    /**
     * Set to true only in showSuccess; once true, onShiftClockInCanceled stops logging a Dismissed
     * action.
     */
    internal var showingSuccess = false
    /**
     * Written only by refreshData; handleClockInClicked uses a local with the same name, so a
     * click does not update this field.
     */
    private var punchState: PunchStateVM? = null
    /**
     * Stays null unless the user is clocking themselves in and the account's location restriction
     * is on.
     */
    private var userLocation: Location? = null
    private val is24HourFormat = appPreferences.is24HourTime()

    /**
     * Created in attachView; refreshData or a clock-in click before that would throw
     * UninitializedPropertyAccessException.
     */
    internal lateinit var scope: CoroutineScope
    internal var view: RenderableView? = null
    /**
     * Holds only what passed through updateState or onNoteChanged, so loading, error and success
     * renders are never stored here.
     */
    internal var state: ViewState = InitialState

    /**
     * -1 marks an unset id; refreshData and handleClockInClicked do nothing for ids that are not
     * positive.
     */
    internal var shiftId = -1L
    internal var clockInUserId = -1L

    fun attachView(view: RenderableView, savedState: Bundle?) {

        this.view = view
        scope = coroutineContextProvider.createScope()

        // The bundle is read only while the id is unset, so an id already assigned on the
        // presenter takes precedence over saved values.
        if (shiftId < 0L) {
            shiftId = savedState?.getLong("shiftId", -1L) ?: -1L
        }

        if (clockInUserId < 0L) {
            clockInUserId = savedState?.getLong("clockInUserId", -1L) ?: -1L
        }

        // On reattach, an existing data state is re-rendered instead of reloaded; only
        // InitialState triggers a fetch.
        if (state !is InitialState) {
            updateState(state)
        } else {
            refreshData()
        }

    }

    fun detachView() {
        // Guard needed because scope is lateinit and detach can come before any attach.
        if (::scope.isInitialized) {
            scope.cancel()
        }
        this.view = null
    }

    fun saveState(outState: Bundle) {
        // nothing to save
    }

    //region interactions

    fun onNoteChanged(note: String) = (state as? ShiftClockInDataState)?.let {
        // Updates state without rendering; the note is read only when the clock-in request is
        // built.
        state = it.copy(currentNote = note)
    }

    fun onClockInClicked() {
        handleClockInClicked()
    }

    fun onSiteClicked() = (state as? ShiftClockInDataState)?.let {
        // The picker lists sites on the shift's location plus sites tagged to all locations; e.g.
        // shift location 7 with sites A(7), B(9), C(all) gives ids of A and C.
        if (it.siteFieldIsClickable) {
            val currentId = it.selectedSite?.id
            val siteIds = it.sites
                    .filter { site ->
                        site.locationId == it.shift.locationId || site.isTaggedToAllLocations()
                    }
                    .map { site -> site.id }

            view?.render(ShowSitePicker(siteIds, currentId))
        }
    }

    fun onSiteChosen(siteId: Long? = null) = (state as? ShiftClockInDataState)?.let {
        if (it.siteFieldIsClickable) {
            // A null id or an id not in the list yields null, which clears the selection just like
            // onSiteRemoveClicked.
            val targetSite = it.sites.firstOrNull { site ->
                siteId != null && site.id == siteId
            }

            updateState(it.copy(selectedSite = targetSite))
        }
    }

    fun onSiteRemoveClicked() = (state as? ShiftClockInDataState)?.let {
        if (it.siteFieldIsClickable) {
            updateState(it.copy(selectedSite = null))
        }
    }

    fun onPositionClicked() {
        (state as? ShiftClockInDataState)?.let {
            // Opens whenever a data state exists without checking positionFieldIsClickable,
            // although onPositionChosen does check it; only positions whose id appears in the
            // clock-in user's positions are offered, and a null list offers none.
            val currentId = it.selectedPosition?.id
            val positionIds = it.positions
                    .filter { pos -> it.clockInUser.positions?.contains(pos.id) ?: false }
                    .map { pos -> pos.id }

            view?.render(ShowPositionPicker(positionIds, currentId))
        }
    }

    fun onPositionChosen(positionId: Long? = null) = (state as? ShiftClockInDataState)?.let {
        if (it.positionFieldIsClickable) {
            // An unknown or null id clears the selection.
            val targetPosition = it.positions.firstOrNull { position ->
                positionId != null && position.id == positionId
            }

            updateState(it.copy(selectedPosition = targetPosition))
        }
    }

    fun onPositionRemoveClicked() = (state as? ShiftClockInDataState)?.let {
        if (it.positionFieldIsClickable) {
            updateState(it.copy(selectedPosition = null))
        }
    }

    fun onShiftClockInCanceled() = (state as? ShiftClockInDataState)?.let {
        // Logs with the refresh-time punch state and its error code, using the chosen site or else
        // the shift's site; nothing happens if state is not a data state.
        if (!showingSuccess) {
            punchInteractionLogger(
                mercuryLogger,
                PunchInteractionAction.Dismissed,
                punchState?.errorCode,
                null,
                punchState,
                clockInUser.id,
                it.shift.location,
                it.selectedSite ?: it.shift.site,
                userLocation
            )
        }
    }

    //endregion

    //region data
    private fun refreshData() {
        // Zero is rejected as well as the -1 sentinel.
        if (shiftId > 0) {
            scope.launch {

                // Another user is fetched only when a different id was supplied; a failure renders
                // the error on main, and the rethrow stops the rest of the load.
                clockInUser = if (clockInUserId != -1L && currentUser.id != clockInUserId) {
                    try {
                        usersRepository.getUserById(clockInUserId, forceRefresh = false)
                    } catch (throwable: Throwable) {
                        withContext(coroutineContextProvider.main) {
                            displayError(throwable)
                        }
                        throw throwable
                    }
                } else {
                    currentUser
                }

                // Location is requested only for self clock-in with restriction on; otherwise the
                // punch-state query carries no coordinates.
                userLocation = if (clockInUser == currentUser && account.isClockInLocationRestrictionOn())
                    locationProvider.getLocation()
                else
                    null

                // getShiftById renders its own error and rethrows, so no punch state is requested
                // for a shift that failed to load.
                val shift = getShiftById(shiftId)
                // Latitude and longitude are Doubles on Location and narrowed to Float for the
                // query; accuracy is already a Float.
                punchState = getPunchStateFor(
                    clockInUser.id,
                    shift.id,
                    shift.location?.id,
                    shift.site?.id,
                    userLocation?.latitude?.toFloat(),
                    userLocation?.longitude?.toFloat(),
                    userLocation?.accuracy)

                // getPunchStateFor returns a non-null value or throws, so this block always runs;
                // missing position and site lists become empty.
                punchState?.let {
                    val positions = it.positionViewModels ?: listOf()
                    val sites = it.jobSiteViewModels ?: listOf()
                    displayShift(shift, clockInUser, it, positions, sites)
                }
            }
        } else {
            Timber.d("invalid shiftId on refresh")
        }
    }


    /**
     * Returns the launched Job, Unit from the log call, or null when no data state exists, hence
     * the Any? type.
     */
    private fun handleClockInClicked(): Any? {

        return (state as? ShiftClockInDataState)?.let { dataState ->
            if (dataState.shift.id > 0L) {

                // Reads the dataState captured at click time, so edits made while the coroutine
                // runs are not seen.
                scope.launch {

                    showActionLoading()

                    // A fresh location is taken at click time, independent of the one fetched
                    // during refresh.
                    val currentUserLocation = if (dataState.clockInUser == dataState.currentUser && dataState.account.isClockInLocationRestrictionOn()) {
                        locationProvider.getLocation()
                    } else {
                        null
                    }
                    val userId = dataState.clockInUser.id
                    val shiftId = dataState.shift.id
                    val locationId = dataState.shift.locationId
                    val siteId = dataState.selectedSite?.id ?: dataState.shift.siteId
                    val lat = currentUserLocation?.latitude?.toFloat()
                    val lon = currentUserLocation?.longitude?.toFloat()
                    val confidence = currentUserLocation?.accuracy
                    // A new punch state is requested with the click-time coordinates so the server
                    // judges the current position.
                    val punchState = getPunchStateFor(userId, shiftId, locationId, siteId, lat, lon, confidence)
                    val canClockIn = punchState.canClockIn()

                    // Started as a child coroutine so logging runs alongside the clock-in; it logs
                    // the shift's own site, not the chosen one.
                    launch {
                        punchInteractionLogger(
                            mercuryLogger,
                            PunchInteractionAction.ClickedClockIn,
                            null,
                            null,
                            punchState,
                            dataState.clockInUser.id,
                            dataState.shift.location,
                            dataState.shift.site,
                            currentUserLocation
                        )
                    }

                    // When the server refuses, re-rendering the stored state replaces the loading
                    // indicator; no error is shown here.
                    if (!canClockIn) {
                        withContext(coroutineContextProvider.main) {
                            view?.render(state)
                        }
                        return@launch
                    }

                    val positionId = dataState.selectedPosition?.id ?: dataState.shift.positionId
                    // doClockIn rethrows on failure, so showSuccess runs only after a successful
                    // request; confidence is not sent with the clock-in.
                    doClockIn(userId, shiftId, dataState.currentNote, locationId, siteId, positionId, lat, lon)

                    showSuccess()
                }
            } else {
                Timber.d("invalid shiftId on clock in attempt")
            }
        }
    }

    private suspend fun getPunchStateFor(
        userId: Long,
        shiftId: Long,
        locationId: Long? = null,
        siteId: Long? = null,
        latitude: Float? = null,
        longitude: Float? = null,
        confidence: Float? = null
    ): PunchStateVM {
        return try {
            // Optional fields are added only when present, and coordinates only as a pair: lat
            // 51.5 with lon null sends neither.
            val query = PunchStateQueryBuilder()
                .userId(userId)
                .shiftId(shiftId)

            locationId?.let { query.locationId(it) }
            siteId?.let { query.siteId(it) }
            if (latitude != null && longitude != null) {
                query.latitude(latitude)
                query.longitude(longitude)
            }
            confidence?.let { query.confidence(it) }

            punchStateRepository.getPunchState(query)
        } catch (throwable: Throwable) {
            // Any failure is logged, rendered on main and rethrown so the calling coroutine stops.
            Timber.d(throwable, "caught exception getting punchstate")
            withContext(coroutineContextProvider.main) {
                (displayError(throwable))
            }
            throw throwable
        }
    }

    private suspend fun getShiftById(shiftId: Long): ShiftViewModel {
        return try {
            shiftsRepository.getShiftById(shiftId, forceRefresh = false)
        } catch (throwable: Throwable) {
            Timber.d(throwable, "caught exception getting shift; id=$shiftId")
            withContext(coroutineContextProvider.main) {
                (displayError(throwable))
            }

            throw throwable
        }
    }

    private suspend fun doClockIn(
        userId: Long,
        shiftId: Long,
        notes: String? = null,
        locationId: Long? = null,
        siteId: Long? = null,
        positionId: Long? = null,
        lat: Float? = null,
        lon: Float? = null
    ): ClockInResponseVM {
        // Coordinates are ordered latitude then longitude, e.g. 40.0 and -74.0 give [40.0, -74.0];
        // an empty list is sent as null.
        val position = arrayListOf<Float>().apply {
            if (lat != null && lon != null) {
                add(lat)
                add(lon)
            }
        }
        val request = ClockInRequest(
            userId = userId,
            shiftId = shiftId,
            locationId = locationId,
            siteId = siteId,
            positionId = positionId,
            notes = notes,
            coordinates = if (position.isNotEmpty()) position else null
        )
        return try {
            // The response is returned, but handleClockInClicked does not read it.
            clockInOutRepository.clockIn(request)
        } catch (throwable: Throwable) {
            Timber.d(throwable, "caught exception trying clockin")

            withContext(coroutineContextProvider.main) {
                (displayError(throwable))
            }
            throw throwable
        }
    }

    //endregion

    //region display


    private suspend fun showActionLoading() {

        withContext(coroutineContextProvider.main) {
            // Renders without touching state, so a reattach replays the data state rather than the
            // spinner.
            view?.render(ActionLoadingState)
        }
    }

    private suspend fun showSuccess() {
        withContext(coroutineContextProvider.main) {
            // The flag is set on main together with the render.
            showingSuccess = true
            view?.render(ShiftClockInSuccessState)
        }
    }

    private suspend fun displayShift(
        shift: ShiftViewModel,
        clockInUser: User,
        punchState: PunchStateVM,
        positions: List<PositionVM>,
        sites: List<SiteVM>
    ) {
        // With an error code nothing is rendered; the view keeps whatever it last showed.
        if (punchState.errorCode == null) {
            val startTime = shift.startTime?.getFormattedTime(
                is24HourFormat,
                currentUser,
                account
            )
            val position = shift.position?.name
            val location = shift.location
            val site = shift.site

            // With restriction on, a location with a valid address wins, then a site with one,
            // then site or location name; e.g. invalid location address and valid site address
            // gives the site name. With restriction off the site name is preferred.
            val locationName = if (account.isClockInLocationRestrictionOn()) {
                if (location?.hasValidAddress() == true) {
                    location.name
                } else if (site?.hasValidAddress() == true) {
                    site.name
                } else {
                    site?.name ?: location?.name
                }
            } else {
                site?.name ?: location?.name
            }

            var data = ShiftClockInDataState(
                shift = shift,
                clockInUser = clockInUser,
                sites = sites,
                positions = positions,
                shiftTimeText = startTime,
                currentUser = currentUser,
                account = account,
                is24HourFormat = is24HourFormat,
                locationText = locationName,
                positionText = position
            )


            // Site and position fields are enabled only when the server allows clock-in.
            if (punchState.canClockIn()) {

                // Position is selectable only if the shift has none and the user holds at least
                // one position.
                val positionEnabled = shift.position == null
                        && (clockInUser.positions?.isNotEmpty() == true)

                // Only sites on the shift's location count here, unlike onSiteClicked, which also
                // lists all-location sites.
                val sitesTaggedToLocation = sites.filter { site ->
                    location != null && site.locationId == location.id
                }
                // Also requires the sites feature via featureRouter and a shift without a site.
                val sitesEnabled = shift.site == null && sitesTaggedToLocation.isNotEmpty() && featureRouter.isSitesEnabled()

                data = data.copy(
                    positionFieldIsClickable = positionEnabled,
                    shouldShowPositionField = positionEnabled,
                    siteFieldIsClickable = sitesEnabled,
                    shouldShowSiteField = sitesEnabled
                )
            }

            withContext(coroutineContextProvider.main) {
                updateState(data)
            }
        } else {
            Timber.d("punchstate error = ${punchState.errorCode}")
        }
    }

    private fun displayError(error: Throwable) {
        // Only renders; state keeps the last data state.
        view?.render(ErrorState(error))
    }

    private fun updateState(state: ViewState) {
        // Renders before storing; this and onNoteChanged are the only writers of state.
        view?.render(state)
        this.state = state
    }

    //endregion
}
