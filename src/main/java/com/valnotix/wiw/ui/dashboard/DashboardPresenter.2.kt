package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableViewPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class DashboardPresenter(
    private val user: User,
    private val featureRouter: FeatureRouter,
    private val contextProvider : CoroutineContextProvider
) : RenderableViewPresenter() {

    companion object {

    }

    // Loads every dashboard section concurrently and combines them into one model.
    private fun loadCombinedData(): Job? = getDataState()?.let {
        // Launched only when getDataState() returns non-null; otherwise nothing loads and null is
        // returned instead of a Job.
        scope.launch {
            runCatching {
                // Start of today in the default time zone; only the shifts load uses it.
                val time = DateTime().withTimeAtStartOfDay()

                val annotations = async { annotations(this@DashboardPresenter) }
                val shifts = async { shifts(this@DashboardPresenter, time) }
                val times = async { times(this@DashboardPresenter) }
                val tasks = async { tasks(this@DashboardPresenter) }
                val allUsersAndTimes = async { allUsersAndTimes(this@DashboardPresenter) }
                val onDemandPay = async { onDemandPay(this@DashboardPresenter) }
                val attendanceNotices = async { attendanceNotices(this@DashboardPresenter) }
                val openshiftRequests = async { openshiftRequests(this@DashboardPresenter) }
                // Receives the shifts Deferred rather than its result, so this load starts at once
                // instead of after shifts finishes.
                val absences = async { absences(shifts, this@DashboardPresenter) }
                val payrollEmployee = async { payrollEmployee(this@DashboardPresenter) }
                val ripplingMigrationStatus = async { ripplingMigrationStatus(this@DashboardPresenter) }

                // An exception from any await goes to the onFailure handlers below, and onSuccess
                // is skipped.
                val combinedData = DashboardModel.Builder()
                    .addCombinedData(
                        user,
                        featureRouter,
                        times.await(),
                        shifts.await(),
                        allUsersAndTimes.await(),
                        annotations.await(),
                        tasks.await(),
                        onDemandPay.await(),
                        absences.await(),
                        attendanceNotices.await(),
                        openshiftRequests.await(),
                        payrollEmployee.await(),
                        ripplingMigrationStatus.await()
                    )
                    .build()
                combinedData
            }.onFailure { _ ->
                withContext(contextProvider.main) {
                    // it is the value from getDataState(); the throwable is bound to _.
                    showDataError(it)
                }
            }.onSuccess {
                withContext(contextProvider.main) {
                    showDashboard(it)
                }
            }.onFailure { t ->
                withContext(contextProvider.main) {
                    // Runs for the same failure after showDataError, because onFailure and
                    // onSuccess return the Result unchanged.
                    handleError(t)
                }
            }
        }
    }
}
