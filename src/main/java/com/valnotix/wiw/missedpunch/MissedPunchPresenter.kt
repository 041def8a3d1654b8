/*
 * Loads the details of an open timesheet for the missed-punch screen and records analytics when
 * the user taps the edit-timesheet alert. fetchTimesheetData runs in the presenter's scope. It
 * reads the time, location, position and site through their repositories, each called with a false
 * second argument. It then publishes either an OpenTimesheetState or an ErrorState. The user
 * passed to the constructor supplies the role on each logged event.
 */
package com.valnotix.wiw.missedpunch

import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.model.UserTime
import com.cynovio.core.model.friendlyName
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MissedPunchPresenter(
    internal val user: User,
    private val timesRepository: TimesRepository,
    private val locationsRepository: LocationsRepository,
    private val positionsRepository: PositionsRepository,
    private val sitesRepository: SitesRepository,
    private val mercuryLogger: MercuryLogger,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Logs a Gesture event under TimeSheets, tagged with the user's role and with the caller's
     * entry point as an annotation.
     */
    fun logEditTimesheetEvent(entryPoint: String) {
        mercuryLogger.logEvent(EventType.Gesture, AppComponent.TimeSheets) {
            target("editTimeSheetAlertTappedCorrect")
            userRole(user.role.friendlyName)
            screen("editTimeSheetAlert")
            annotations(hashMapOf("entryPoint" to entryPoint))
        }
    }

    // Each part of the state is left null when no user time is given.
    fun fetchTimesheetData(userTime: UserTime?) {
        scope.launch {
            // All four lookups run inside one runCatching, so any single failure drops every
            // result and produces an error state rather than partial data.
            runCatching {
                OpenTimesheetState(
                    userTime?.let { timesRepository.getTime(it.id, false) },
                    userTime?.let { locationsRepository.getLocationById(it.locationId, false) },
                    userTime?.let { positionsRepository.getPositionById(it.positionId, false) },
                    userTime?.let { sitesRepository.getSiteById(it.siteId, false) }
                )
            }.onSuccess {
                // Both outcomes switch to the main context before calling updateState.
                withContext(contextProvider.main) { updateState(it) }
            }.onFailure {
                withContext(contextProvider.main) { updateState(ViewState.ErrorState(it)) }
            }
        }
    }
}
