package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesRepository
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.di.UserModule
import com.valnotix.wiw.ondemandpay.ClairUserRepository
import com.valnotix.wiw.ondemandpay.OnDemandPayVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.list.OpenShiftRequestsListVM
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableViewPresenter
import org.joda.time.DateTime

// Suspending loaders for shifts, users and times, Clair totals, absences, attendance notices
// and open shift requests; each one logs a failure to Mercury and falls back to null or a
// default value.
class DashboardPresenter constructor(
    private val absencesRepository: AbsencesRepository,
    private val attendanceNoticesRepository: AttendanceNoticesRepository,
    private val clairUserRepository: ClairUserRepository,
    private val requestsRepository: RequestsRepository,
    private val featureRouter: FeatureRouter,
    private val repository: DashboardRepository,
) : RenderableViewPresenter<DashboardView>() {

    /**
     * A failed load returns null rather than an empty list, so callers can tell a failure from a
     * day with no shifts.
     */
    private suspend fun getShifts(now: DateTime): List<ShiftViewModel>? = runCatching {
        repository.getShiftListBundle(now)
    }
        .onFailure {
            logToMercury("shiftsSingle", it)
        }
        .getOrNull()

    private suspend fun getAllUsersAndTimes(): Map<User, List<UserTimeVM>>? = runCatching {
        // The window runs from three days before now to one day after, and each bound reads the
        // clock on its own.
        val yesterday = DateTime.now().minusDays(3)
        val tomorrow = DateTime.now().plusDays(1)
        repository.getAllUsersAndTimes(yesterday, tomorrow)
    }
        .onFailure {
            logToMercury("allUsersAndTimesSingle", it)
        }
        .getOrNull()

    /**
     * A failure returns a default OnDemandPayVM, so this never returns null.
     */
    private suspend fun getClairUserTotals(): OnDemandPayVM = runCatching {
        this.clairUserRepository.clairUserTotals()
    }
        .onFailure {
            logToMercury("clairUserTotals", it)
        }
        .getOrElse { OnDemandPayVM() }

    private suspend fun getAbsences(userIds: List<String>): List<AbsenceViewModel> = runCatching {
        // With absences off the repository is never called and the result is an empty list.
        if (!featureRouter.isAbsencesEnabled()) {
            emptyList()
        } else {
            this.absencesRepository.listAbsencesForShifts(userIds, true, true)
        }
    }
        .onFailure {
            logToMercury("absences", it)
        }
        .getOrElse { emptyList() }

    private suspend fun getAttendanceNotices(): List<AttendanceNoticeVM> = runCatching {
        // Notices are skipped only when absences and attendance are both off; either one alone is
        // enough to load today's notices.
        if (!featureRouter.isAbsencesEnabled() && !account.hasAttendance()) {
            emptyList()
        } else {
            this.attendanceNoticesRepository.getAttendanceNoticesForToday(true)
        }
    }
        .onFailure {
            logToMercury("attendanceNotices", it)
        }
        .getOrElse { emptyList() }

    private suspend fun getOpenShiftRequests(): OpenShiftRequestsListVM = runCatching {
        this.requestsRepository.listAllFutureOpenShiftRequests(true)
        this.requestsRepository.listAllFutureOpenShiftRequests(true)
    }
        .onFailure {
            logToMercury("openshiftRequests", it)
        }
        .getOrElse { OpenShiftRequestsListVM(emptyList(), UserModule.NullUser()) }

    companion object
}
