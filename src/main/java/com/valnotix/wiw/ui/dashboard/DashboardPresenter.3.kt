package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableViewPresenter
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class DashboardPresenter(
    private val user: User,
    private val featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter<DashboardView>() {

    /**
     * Collect data used to populate scheduling tiles
     */
    private fun loadSchedulingOnlyData() = dataState?.let { state ->
        scope.launch {
            // Nothing is launched when dataState is null; the captured state is rendered again if
            // any load fails.
            runCatching {
                // Midnight today, so shifts are loaded from the start of the day.
                val now = DateTime().withTimeAtStartOfDay()
                val annotations = async { loadAnnotations() }
                val shifts = async { loadShifts(now) }
                val taskList = async { loadTasks() }
                val allUsersAndLocations = async { loadAllUsersAndTimes() }
                val attendanceNotices = async { loadAttendanceNotices() }
                val openShiftsRequests = async { loadOpenshiftRequests() }
                // Receives the shifts Deferred rather than its result, so this load starts
                // alongside the others instead of waiting for shifts.
                val absences = async { loadAbsences(shifts) }
                val ripplingMigrationStatus = async { loadRipplingMigrationStatus() }

                // Every load is started before the first await, so they run concurrently and the
                // model is built only once all have finished.
                DashboardModel.Builder()
                    .addSchedulingData(
                        currentUser = user,
                        featureRouter = featureRouter,
                        allUsersAndLocations = allUsersAndLocations.await(),
                        shifts = shifts.await(),
                        annotations = annotations.await(),
                        taskList = taskList.await(),
                        absences = absences.await(),
                        attendanceNotices = attendanceNotices.await(),
                        openShiftRequests = openShiftsRequests.await(),
                        ripplingMigrationStatus = ripplingMigrationStatus.await()
                    ).build()

            }.onFailure {
                // Restore the previous data state before reporting the error
                withContext(contextProvider.main) {
                    render(state)
                }
            }.onSuccess {
                withContext(contextProvider.main) {
                    renderModel(it)
                }
            }.onFailure {
                // Runs after the restore above, so the error is reported over the previous data;
                // onSuccess is skipped on failure.
                withContext(contextProvider.main) {
                    renderError(it)
                }
            }
        }
    }

    companion object

}
