/*
 * Drives a form for clocking a user in without a scheduled shift. It loads the user's punch state,
 * builds an UnscheduledShiftClockInDataState from the schedules, sites and positions that come
 * back, and renders picker, error, loading and success states to an attached RenderableView.
 * attachView must run first: it creates the coroutine scope that the initial load and
 * onClockInClicked run in, and detachView cancels that scope and drops the view. Each form handler
 * reads the current state and returns null (or does nothing) unless it is a data state. Otherwise
 * it pushes a copied state through updateState, which recomputes whether the clock-in button is
 * enabled, then renders and stores the result. Clocking in queries the punch state again with the
 * chosen schedule, site and device location, then sends a ClockInRequest and renders success.
 */
package com.valnotix.wiw.clockin.fragment

import android.location.Location
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.AttendanceNoticesValues
import com.valnotix.wiw.clockin.ClockInOthersSource
import com.valnotix.wiw.clockin.ClockInOutRepository
import com.valnotix.wiw.clockin.ClockInUtils
import com.valnotix.wiw.clockin.PunchInteractionAction
import com.valnotix.wiw.clockin.punchInteractionLogger
import com.valnotix.wiw.data.punchstate.PunchStateQueryBuilder
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.punchstate.PunchStateVM
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.punchstate.PunchStateErrorCode
import com.cynovio.core.model.times.ClockInRequest
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Keeps form state between attach and detach, so a reattached view with a non-initial state is
 * re-rendered rather than reloaded.
 */
class UnscheduledShiftClockInPresenter(
  private val clockInOutRepository: ClockInOutRepository,
  private val punchStateRepository: PunchStateRepository,
  private val usersRepository: UsersRepository,
  private val currentUser: User,
  private val account: Account,
  appPreferences: AppPreferences,
  private val featureRouter: FeatureRouter,
  private val locationProvider: LocationProvider,
  private val clockInUtils: ClockInUtils,
  internal val mercuryLogger: MercuryLogger,
  private val analyticsDispatcher: AnalyticsDispatcher,
  private val coroutineContextProvider: CoroutineContextProvider
) {

  /**
   * Recreated on every attachView. onClockInClicked launches into it, so calling that handler
   * before the first attachView throws on the uninitialized lateinit.
   */
  internal lateinit var scope: CoroutineScope

  /**
   * Set when the success state is rendered and never reset here. Once it is true,
   * onClockInCanceled no longer logs a dismissal.
   */
  internal var showingSuccess = false
  internal var view: RenderableView? = null
  /**
   * Holds the last state set by updateState or by the error branch of refreshInitialData. Every
   * form handler acts only while this is an UnscheduledShiftClockInDataState.
   */
  internal var state: ViewState = ViewState.InitialState
  /**
   * The default of -1 means no user was restored. refreshInitialData treats any value not above
   * zero as the current user.
   */
  internal var clockInUserId: Long = -1
  /**
   * Starts as the current user and is replaced in refreshInitialData when another user id was
   * restored. The dismissal log reads it.
   */
  private var clockInUser = currentUser
  /**
   * Filled by the initial load, which ran without a schedule or site. onClockInClicked uses its
   * own local result, so this field keeps the initial one for dismissal logging.
   */
  private var punchState: PunchStateVM? = null
  /**
   * Non-null only when the signed-in user clocks themself in with location restriction on, as
   * decided by maybeGetCurrentLocation.
   */
  private var userLocation: Location? = null
  private val is24HourFormat: Boolean = appPreferences.is24HourTime()
  /**
   * Restored from the saved bundle. Every analytics call in this class fires only when it equals
   * ATTENDANCE_NOTICE.
   */
  private var clockInOthersSource: ClockInOthersSource? = null

  /**
   * A stored name that matches no enum constant makes valueOf throw, and runCatching turns that
   * into a null source. For example, a bundle without clockInUserId yields -1, so the initial load
   * targets the current user.
   */
  fun attachView(view: RenderableView, savedState: Bundle?) {
    this.view = view
    this.scope = coroutineContextProvider.createScope()
    clockInUserId = savedState?.getLong("clockInUserId", -1) ?: -1
    clockInOthersSource = savedState?.getString("clockInOthersSource")?.let { name ->
      runCatching { ClockInOthersSource.valueOf(name) }.getOrNull()
    }

    // Render the existing state, if any, else request the initial data.
    if (state !is ViewState.InitialState) {
      view.render(state)
    } else {
      scope.launch {
        refreshInitialData()
      }
    }
  }

  /**
   * The isInitialized check lets detach run even if attachView never created a scope. After this,
   * renders from unfinished work find a null view and are dropped.
   */
  fun detachView() {
    if (::scope.isInitialized) scope.cancel()
    view = null
  }

  fun saveState(outState: Bundle) {
  }

  /**
   * Stores the note without rendering, so typing does not redraw the form. Returns null when no
   * form is loaded.
   */
  fun onNoteChanged(note: String): Unit? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null
    state = dataState.copy(currentNote = note)
    return Unit
  }

  fun trackNotesFieldInteraction() {
    if (clockInOthersSource == ClockInOthersSource.ATTENDANCE_NOTICE) {
      analyticsDispatcher.trackAttendanceNoticeClockOthersNoShiftFormInteraction(
        AttendanceNoticesValues.NoShiftFormInteractionValues.AddNote
      )
    }
  }

  /**
   * Returns the launched job, or null when no form is loaded. The data state is captured at click
   * time, so changes made while the request runs are not sent.
   */
  fun onClockInClicked(): Job? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null

    // Track CTA action when we attempt clock in.
    if (clockInOthersSource == ClockInOthersSource.ATTENDANCE_NOTICE) {
      analyticsDispatcher.trackAttendanceNoticeClockOthersNoShiftClockIn()
    }

    return scope.launch {
      // Show loading
      showActionLoading()
      val schedule = dataState.scheduleField.selectedSchedule
      val site = dataState.siteField.selectedSite
      val position = dataState.positionField.selectedPosition
      val currentNote = dataState.currentNote

      // A location is only fetched for the signed-in user under location restriction. Otherwise
      // coordinates and confidence are left out of both the query and the request.
      val userLocation = maybeGetCurrentLocation(dataState.clockInUser)
      val query = getPunchStateQueryBuilder(
        userId = dataState.clockInUser.id,
        locationId = schedule?.id,
        siteId = site?.id,
        latitude = userLocation?.latitude?.toFloat(),
        longitude = userLocation?.longitude?.toFloat(),
        confidence = userLocation?.accuracy
      )
      // Checks eligibility again for this exact schedule and site, because the punch state from
      // the initial load was fetched without them.
      val punchState = punchStateRepository.getPunchState(query)
      val canClockIn = punchState.canClockIn()

      // This runs as a child job. When the check fails, rendering the captured form replaces the
      // loading state shown above.
      launch {
        // Restore the form when clocking in is not allowed.
        if (!punchState.canClockIn()) {
          updateState(dataState)
        }
      }

      // Only clock in if we can actually clock in.
      if (!canClockIn) return@launch

      // Returns false when the request throws. By then doClockIn has already rendered the error,
      // so only success needs handling here.
      val isClockInSuccess = doClockIn(
        userId = dataState.clockInUser.id,
        userNote = currentNote,
        locationId = schedule?.id,
        siteId = site?.id,
        positionId = position?.id,
        latitude = userLocation?.latitude?.toFloat(),
        longitude = userLocation?.longitude?.toFloat()
      )

      if (isClockInSuccess) {
        showSuccess()
      }
    }
  }

  /**
   * Logs a Dismissed interaction from the current selection and the initial punch state, unless a
   * clock-in already succeeded. Returns null when no form is loaded.
   */
  fun onClockInCanceled(): Unit? =
    (state as? UnscheduledShiftClockInDataState)?.let { dataState ->
      if (!showingSuccess) {
        val selectedSchedule = if (dataState.locationField.type != LocationFieldType.SCHEDULE && dataState.scheduleField.selectedSchedule == null) {
          null
        } else {
          dataState.scheduleField.selectedSchedule
        }
        val selectedSite = if (dataState.locationField.type != LocationFieldType.JOB_SITE && dataState.siteField.selectedSite == null) {
          null
        } else {
          dataState.siteField.selectedSite
        }
        // The error code and punch state come from the initial load, and the user and location
        // come from this presenter's fields rather than from any clock-in attempt.
        punchInteractionLogger(
          mercuryLogger,
          PunchInteractionAction.Dismissed,
          punchState?.errorCode,
          null,
          punchState,
          clockInUser.id,
          selectedSchedule,
          selectedSite,
          userLocation
        )
      }
    }

  /**
   * Sends every loaded position id and the current selection to the view as a picker state,
   * leaving state unchanged. Returns null when there is no form or no view.
   */
  fun onPositionClicked(): Unit? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null

    // Track
    if (clockInOthersSource == ClockInOthersSource.ATTENDANCE_NOTICE) {
      analyticsDispatcher.trackAttendanceNoticeClockOthersNoShiftFormInteraction(
        AttendanceNoticesValues.NoShiftFormInteractionValues.Position
      )
    }

    // Show position picker
    val positionIds = dataState.positions.map { it.id }
    val currentlySelectedPositionId = dataState.positionField.selectedPosition?.id
    return view?.render(
      UnscheduledShiftClockInPickerState.ShowPositionPicker(
        positionIds,
        currentlySelectedPositionId
      )
    )
  }

  /**
   * Replaces the field with an empty, visible one, which clears the selection but keeps the row on
   * screen.
   */
  fun onPositionRemoveClicked(): Unit? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null
    val newState = dataState.copy(
      positionField = FieldViewState.PositionFieldViewState(isVisible = true)
    )
    updateState(newState)
    return Unit
  }

  /**
   * Opens one picker listing both schedules and sites. The preselected id comes from whichever
   * kind the location field currently holds.
   */
  fun onLocationClicked(): Unit? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null

    // Track
    if (clockInOthersSource == ClockInOthersSource.ATTENDANCE_NOTICE) {
      analyticsDispatcher.trackAttendanceNoticeClockOthersNoShiftFormInteraction(
        AttendanceNoticesValues.NoShiftFormInteractionValues.Location
      )
    }

    // Show combined picker
    val scheduleIds = dataState.schedules.map { it.id }
    val siteIds = dataState.sites.map { it.id }
    // The id alone does not say which list it belongs to, so the flag below carries that. For
    // example, type JOB_SITE with site 7 selected gives preselectedId 7 with the flag false, and
    // any other type gives null.
    val preSelectedId = when (dataState.locationField.type) {
      LocationFieldType.SCHEDULE -> dataState.scheduleField.selectedSchedule?.id
      LocationFieldType.JOB_SITE -> dataState.siteField.selectedSite?.id
      else -> null
    }

    return view?.render(
      UnscheduledShiftClockInPickerState.ShowCombinedLocationAndSitePicker(
        visibleLocationIds = scheduleIds,
        visibleSiteIds = siteIds,
        preselectedIdIsLocation = dataState.locationField.type == LocationFieldType.SCHEDULE,
        preselectedId = preSelectedId
      )
    )
  }

  /**
   * Schedules are searched first, so an id present in both lists is handled as a schedule. An id
   * found in neither list changes nothing.
   */
  fun onCombinedScheduleSiteSelected(selectedId: Long) {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return

    val selectedSchedule = dataState.schedules.find { it.id == selectedId }
    val selectedSite = dataState.sites.find { it.id == selectedId }

    when {
      selectedSchedule != null -> handleCombinedScheduleSelected(selectedSchedule)
      selectedSite != null -> handleCombinedSiteSelected(selectedSite)
    }
  }

  /**
   * Resets the whole location choice. The schedule and site fields return to their defaults, and
   * requiresScheduleSelection is cleared so the button no longer waits for a schedule.
   */
  fun onLocationRemoveClicked(): Unit? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null

    val newState = dataState.copy(
      requiresScheduleSelection = false,
      locationField = FieldViewState.LocationFieldViewState(
        isVisible = true
      ),
      scheduleField = FieldViewState.ScheduleFieldViewState(),
      siteField = FieldViewState.SiteFieldViewState()
    )

    updateState(newState)
    return Unit
  }

  fun onScheduleClicked(): Unit? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null

    // Track
    if (clockInOthersSource == ClockInOthersSource.ATTENDANCE_NOTICE) {
      analyticsDispatcher.trackAttendanceNoticeClockOthersNoShiftFormInteraction(
        AttendanceNoticesValues.NoShiftFormInteractionValues.Schedule
      )
    }

    // Pass the list of schedules and the selected schedule to the view.
    val scheduleIds = dataState.schedules.map { it.id }
    val currentlySelectedScheduleId = dataState.scheduleField.selectedSchedule?.id
    return view?.render(
      UnscheduledShiftClockInPickerState.ShowSchedulePicker(
        scheduleIds,
        currentlySelectedScheduleId
      )
    )
  }

  /**
   * Clears the selected schedule but leaves requiresScheduleSelection as it was. If that flag is
   * true, the button stays disabled until another schedule is picked.
   */
  fun onScheduleRemoveClicked(): Unit? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null

    val newState = dataState.copy(
      scheduleField = FieldViewState.ScheduleFieldViewState(isVisible = true)
    )

    updateState(newState)
    return Unit
  }

  /**
   * Unlike the other picker handlers, this returns Unit even when no view is attached.
   */
  fun onSiteClicked(): Unit? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null

    // Track
    if (clockInOthersSource == ClockInOthersSource.ATTENDANCE_NOTICE) {
      analyticsDispatcher.trackAttendanceNoticeClockOthersNoShiftFormInteraction(
        AttendanceNoticesValues.NoShiftFormInteractionValues.JobSite
      )
    }

    val selectedSchedule = dataState.scheduleField.selectedSchedule
    // Sites are filtered by the selected schedule, so with no schedule the view is only told why
    // the picker is unavailable.
    if (selectedSchedule == null) {
      // Show the user the site picker is disabled right now.
      view?.render(FieldDisabledReason.ScheduleRequired)
    } else {
      // For example, with schedule 5 selected, a site with locationId 5 and a site tagged to all
      // locations are offered, while one with locationId 9 is not.
      val siteIds = dataState.sites.filter {
        it.locationId == selectedSchedule.id || it.isTaggedToAllLocations()
      }.map { it.id }
      val selectedSiteId = dataState.siteField.selectedSite?.id
      view?.render(UnscheduledShiftClockInPickerState.ShowSitePicker(siteIds, selectedSiteId))
    }
    return Unit
  }

  /**
   * Returns null when no form is loaded or the id is not among the loaded sites.
   */
  fun onSiteSelected(siteId: Long): Unit? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null
    val site = dataState.sites.firstOrNull { it.id == siteId } ?: return null

    // Under location restriction the layout depends on what is already chosen. Without it, the
    // site field is rebuilt holding just this selection.
    val newState = when {
      account.isClockInLocationRestrictionOn() -> {
        if (dataState.scheduleField.selectedSchedule != null && dataState.locationField.type == LocationFieldType.SCHEDULE) {
          // If we are combining sites and schedules and a schedule has already been selected, hide the schedule field.
          dataState.copy(
            scheduleField = dataState.scheduleField.copy(isVisible = false),
            siteField = dataState.siteField.copy(isVisible = true, selectedSite = site)
          )
        } else {
          // Here the site becomes the value shown in the location field. The site row is hidden
          // because its choice now appears there, and the schedule row is shown.
          dataState.copy(
            locationField = dataState.locationField.copy(
              isVisible = true,
              text = site.name,
              type = LocationFieldType.JOB_SITE
            ),
            scheduleField = dataState.scheduleField.copy(isVisible = true),
            siteField = dataState.siteField.copy(isVisible = false, selectedSite = site)
          )
        }
      }
      else -> dataState.copy(siteField = FieldViewState.SiteFieldViewState(isVisible = true, selectedSite = site))
    }

    updateState(newState)
    return Unit
  }

  fun onSiteRemoveClicked(): Unit? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null

    val newState = dataState.copy(
      siteField = FieldViewState.SiteFieldViewState(isVisible = true)
    )

    updateState(newState)
    return Unit
  }

  fun onPositionSelected(positionId: Long): Unit? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null
    val selectedPosition = dataState.positions.firstOrNull { it.id == positionId } ?: return null
    val newState = dataState.copy(
      positionField = dataState.positionField.copy(isVisible = true, selectedPosition = selectedPosition)
    )

    updateState(newState)
    return Unit
  }

  /**
   * Every branch sets requiresScheduleSelection. Because a schedule is now selected, updateState
   * enables the button unless a site is still required.
   */
  fun onScheduledSelected(scheduleId: Long): Unit? {
    val dataState = (state as? UnscheduledShiftClockInDataState) ?: return null
    val selectedSchedule = dataState.schedules.find { it.id == scheduleId } ?: return null

    val newState = when {
      account.isClockInLocationRestrictionOn() -> {
        // Under restriction the schedule name moves into the location field, and the schedule
        // field keeps only the selection, with its default visibility.
        val locationFieldState = FieldViewState.LocationFieldViewState(
          isVisible = true,
          text = selectedSchedule.name,
          type = LocationFieldType.SCHEDULE
        )
        val scheduleFieldState = FieldViewState.ScheduleFieldViewState(
          selectedSchedule = selectedSchedule
        )
        when {
          featureRouter.isSitesEnabled() -> {
            // An earlier site is kept only if it belongs to this schedule and has coordinates, and
            // a locationId of 0 never matches. For example, a site with locationId 5 and
            // coordinates survives picking schedule 5 but is dropped for schedule 6.
            val selectedSite = dataState.siteField.selectedSite?.run {
              if (locationId != 0L && locationId == selectedSchedule.id && coordinates != null) {
                this
              } else {
                null
              }
            }
            dataState.copy(
              requiresScheduleSelection = true,
              locationField = locationFieldState,
              scheduleField = scheduleFieldState,
              siteField = dataState.siteField.copy(
                isVisible = true,
                selectedSite = selectedSite
              )
            )
          }
          else -> {
            dataState.copy(
              requiresScheduleSelection = true,
              locationField = locationFieldState,
              scheduleField = scheduleFieldState
            )
          }
        }
      }
      else -> dataState.copy(
        requiresScheduleSelection = true,
        scheduleField = FieldViewState.ScheduleFieldViewState(
          isVisible = true,
          selectedSchedule = selectedSchedule
        )
      )
    }

    updateState(newState)
    return Unit
  }

  /**
   * The site row is shown only when some site belongs to this schedule. The previous site is
   * cleared either way, so a site picked under another schedule never carries over.
   */
  private fun handleCombinedScheduleSelected(location: LocationViewModel) {
    (state as? UnscheduledShiftClockInDataState)?.let { dataState ->
      val locationFieldState = dataState.locationField.copy(
        type = LocationFieldType.SCHEDULE,
        text = location.name
      )
      val scheduleFieldState = FieldViewState.ScheduleFieldViewState(
        selectedSchedule = location
      )
      val hasSitesForSchedule = dataState.sites.any { it.locationId != 0L && it.locationId == location.id }

      val siteState = dataState.siteField.copy(
        isVisible = hasSitesForSchedule,
        selectedSite = null
      )

      updateState(
        dataState.copy(
          requiresScheduleSelection = true,
          locationField = locationFieldState,
          scheduleField = scheduleFieldState,
          siteField = siteState
        )
      )
    }
  }

  /**
   * Clears the schedule and shows its row when any schedules exist, but leaves
   * requiresScheduleSelection unchanged. If an earlier schedule pick set it, the button stays
   * disabled until a schedule is chosen again.
   */
  private fun handleCombinedSiteSelected(site: SiteVM) {
    (state as? UnscheduledShiftClockInDataState)?.let { dataState ->
      val locationFieldState = dataState.locationField.copy(
        type = LocationFieldType.JOB_SITE,
        text = site.name
      )
      val siteFieldState = FieldViewState.SiteFieldViewState(
        selectedSite = site
      )

      updateState(
        dataState.copy(
          locationField = locationFieldState,
          siteField = siteFieldState,
          scheduleField = dataState.scheduleField.copy(
            isVisible = dataState.schedules.isNotEmpty(),
            selectedSchedule = null
          )
        )
      )
    }
  }
  /**
   * Runs on the IO context and writes clockInUser, userLocation and punchState, which are read
   * later. Every render is switched back to the main context.
   */
  private suspend fun refreshInitialData() {
    withContext(coroutineContextProvider.IO) {
      // Zero, negative values and the -1 default all fall back to the current user, which avoids a
      // repository lookup.
      val maybeClockInUserId = if (clockInUserId > 0) clockInUserId else currentUser.id
      clockInUser = if (maybeClockInUserId == currentUser.id) {
        currentUser
      } else {
        usersRepository.getUserById(
          userId = maybeClockInUserId
        )
      }
      userLocation = maybeGetCurrentLocation(clockInUser)
      val punchStateQuery = getPunchStateQueryBuilder(userId = clockInUser.id)
      // Coordinates and accuracy are added only when a location was obtained.
      userLocation?.let { userLoc ->
        punchStateQuery.latitude(userLoc.latitude.toFloat())
        punchStateQuery.longitude(userLoc.longitude.toFloat())
        punchStateQuery.confidence(userLoc.accuracy)
      }
      punchState = punchStateRepository.getPunchState(punchStateQuery)

      // Handle response
      val userCanClockInAnytime = clockInUtils.userCanClockInAnytime(currentUser, account)
      val isClockInLocationRestrictionOn = account.isClockInLocationRestrictionOn()
      val schedules = punchState?.locationViewModels ?: listOf()
      val sites = punchState?.jobSiteViewModels ?: listOf()
      val positions = punchState?.positionViewModels ?: listOf()

      // Figure what initial state to show:
      // 1) they can't clock in anytime and there are no shifts available... show error
      // 2) they can clock in anytime and have location restrictions turned off... show selected schedule
      // 3) they can clock in anytime and have location restrictions turned on... show clock in restrictions
      if (!userCanClockInAnytime && punchState?.availableShifts?.isEmpty() == true) {
        // Only the NO_SHIFT_SCHEDULED code produces a banner. Any other code, or a user who cannot
        // clock in anytime but still has shifts, leaves state initial with nothing rendered, so
        // every form handler keeps returning null.
        if (punchState?.errorCode == PunchStateErrorCode.NO_SHIFT_SCHEDULED) {
          state = ErrorBannerState(R.string.you_can_only_clock_in_for_scheduled_shifts)
          withContext(coroutineContextProvider.main) {
            view?.render(state)
          }
        }
      } else if (userCanClockInAnytime && !isClockInLocationRestrictionOn) {
        // For example, one schedule is preselected with its field hidden, three schedules leave
        // nothing selected with the field visible, and zero schedules leave no schedule
        // requirement.
        val schedule = if (schedules.size == 1) schedules[0] else null
        val needsScheduleSelected = schedule == null && schedules.size > 1
        // `requiresScheduleSelection` is true whenever there is a schedule to choose, so several
        // schedules keep clock in disabled until one is picked.
        val dataState = UnscheduledShiftClockInDataState(
          clockInUser = clockInUser,
          requiresScheduleSelection = schedules.isNotEmpty(),
          scheduleField = FieldViewState.ScheduleFieldViewState(
            isVisible = needsScheduleSelected,
            selectedSchedule = schedule
          ),
          siteField = FieldViewState.SiteFieldViewState(
            isVisible = sites.isNotEmpty()
          ),
          positionField = FieldViewState.PositionFieldViewState(
            isVisible = positions.isNotEmpty()
          ),
          showLocationInformation = true,
          requiresSiteSelection = featureRouter.isSitesEnabled(),
          schedules = schedules,
          positions = positions,
          sites = sites,
          currentUser = currentUser,
          account = account,
          is24HourFormat = is24HourFormat
        )
        withContext(coroutineContextProvider.main) {
          updateState(dataState)
        }
      } else if (userCanClockInAnytime && isClockInLocationRestrictionOn) {
        // Under restriction only the location field starts visible, along with positions when any
        // exist. The schedule and site rows appear after a pick through onScheduledSelected,
        // onSiteSelected or the combined picker.
        val dataState = UnscheduledShiftClockInDataState(
          clockInUser = clockInUser,
          requiresScheduleSelection = false,
          locationField = FieldViewState.LocationFieldViewState(isVisible = true),
          scheduleField = FieldViewState.ScheduleFieldViewState(isVisible = false),
          siteField = FieldViewState.SiteFieldViewState(isVisible = false),
          positionField = FieldViewState.PositionFieldViewState(
            isVisible = positions.isNotEmpty()
          ),
          showLocationInformation = true,
          schedules = schedules,
          positions = positions,
          sites = sites,
          currentUser = currentUser,
          account = account,
          is24HourFormat = is24HourFormat
        )
        withContext(coroutineContextProvider.main) {
          updateState(dataState)
        }
      }
    }
  }

  /**
   * The loading view is rendered but not stored in state, so a later updateState replaces it.
   */
  private suspend fun showActionLoading() = withContext(coroutineContextProvider.main) {
    view?.render(ViewState.LoadingState.ActionLoadingState)
  }

  /**
   * Compares User objects with equals. A location is requested only when the signed-in user clocks
   * themself in with location restriction on, and null is returned otherwise.
   */
  private suspend fun maybeGetCurrentLocation(clockInUser: User): Location? {
    return if (currentUser == clockInUser && account.isClockInLocationRestrictionOn()) {
      locationProvider.getLocation()
    } else {
      null
    }
  }

  /**
   * Each null argument skips its setter, so the query carries only the values that were given.
   */
  private fun getPunchStateQueryBuilder(
    userId: Long,
    locationId: Long? = null,
    siteId: Long? = null,
    latitude: Float? = null,
    longitude: Float? = null,
    confidence: Float? = null
  ): PunchStateQueryBuilder {
    return PunchStateQueryBuilder().userId(userId).apply {
      locationId?.let { locationId(it) }
      siteId?.let { siteId(it) }
      latitude?.let { latitude(it) }
      longitude?.let { longitude(it) }
      confidence?.let { confidence(it) }
    }
  }

  private suspend fun doClockIn(
    userId: Long,
    userNote: String? = null,
    locationId: Long? = null,
    siteId: Long? = null,
    positionId: Long? = null,
    latitude: Float? = null,
    longitude: Float? = null
  ): Boolean {

    // Coordinates are sent only as a latitude-longitude pair. If either one is missing, both are
    // dropped.
    val coordinates: ArrayList<Float>? = if (latitude != null && longitude != null) {
      arrayListOf(latitude, longitude)
    } else {
      null
    }

    // Unlike the punch state query, this request carries no location accuracy.
    val clockInRequest = ClockInRequest(
      userId = userId,
      siteId = siteId,
      positionId = positionId,
      shiftId = 0L,
      locationId = locationId,
      notes = userNote,
      coordinates = coordinates
    )
    // A thrown failure is caught, logged and shown on the main context, so the caller only
    // branches on the returned Boolean.
    val clockInResult = runCatching {
      clockInOutRepository.clockIn(clockInRequest)
    }

    val error = clockInResult.exceptionOrNull()
    if (error != null) {
      Timber.d(error, "caught exception trying to clock in")
      withContext(coroutineContextProvider.main) {
        displayError(error)
      }
    }

    return clockInResult.isSuccess
  }

  /**
   * Setting the flag before rendering means a cancel triggered by the success screen no longer
   * logs a dismissal.
   */
  private suspend fun showSuccess() = withContext(coroutineContextProvider.main) {
    showingSuccess = true
    view?.render(UnscheduledShiftClockInSuccessState)
  }

  private fun displayError(error: Throwable) {
    view?.render(ViewState.ErrorState(error))
  }

  /**
   * Non-form states pass through unchanged, and the state is stored only after it is rendered. For
   * example, requiring a schedule with none chosen gives a disabled button. With a schedule
   * chosen, requiring a site while the sites list is empty still enables it.
   */
  internal fun updateState(state: ViewState) {
    // Clock in enables once the schedule and the site the form requires are chosen (a site only where there are sites).
    val shown = (state as? UnscheduledShiftClockInDataState)?.run {
      copy(clockInButtonEnabled = (!requiresScheduleSelection || scheduleField.selectedSchedule != null) &&
        (!requiresSiteSelection || sites.isEmpty() || siteField.selectedSite != null))
    } ?: state
    view?.render(shown)
    this.state = shown
  }
}
