/*
 * Turns attendance data, scheduling data or both into a Builder's fields, and build() then returns
 * one of three DashboardModel subtypes. Which subtype comes back depends on the add call made
 * last. Each add method overwrites the builder fields it sets. addCombinedData runs the attendance
 * step and then the scheduling step, so where both set a field, the scheduling value wins.
 * payrollEmployeeVM is the one property that can change on a built model, through
 * updatePayrollOnboardingData.
 */
package com.valnotix.wiw.ui.dashboard.model

import android.os.Parcelable

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.announcement.model.RipplingMigrationStatusVM
import com.valnotix.wiw.attendance.paystubs.models.PayrollEmployeeVM
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.di.UserModule
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.ondemandpay.OnDemandPayVM
import com.valnotix.wiw.requests.list.OpenShiftRequestsListVM
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.cynovio.core.model.TimesResponse
import com.cynovio.core.model.User
import com.cynovio.core.model.UserTime

import org.joda.time.DateTime
import org.joda.time.Interval

sealed class DashboardModel : Parcelable {

    abstract val positions: List<PositionVM>
    abstract val nextShift: ShiftViewModel?
    abstract val times: List<UserTime>

    abstract val alsoWorking: List<User>
    abstract val allUsersAndTimes: Map<User, List<UserTimeVM>>
    abstract val tasks: CompositeTaskListVM?
    abstract val annotations: List<AnnotationViewModel>
    abstract val myShifts: List<ShiftViewModel>
    abstract val openShifts: List<ShiftViewModel>
    /**
     * Holds a count rather than the requests themselves, because build() passes only the size of
     * the builder's request list.
     */
    abstract val openShiftRequests: Int?
    abstract val onDemandPayVM: OnDemandPayVM
    abstract val absences: List<AbsenceViewModel>
    abstract val attendanceNotices: List<AttendanceNoticeVM>
    /**
     * Declared var so that updatePayrollOnboardingData can replace it on an existing model without
     * rebuilding.
     */
    abstract var payrollEmployeeVM: PayrollEmployeeVM
    abstract val ripplingMigrationStatus: RipplingMigrationStatusVM?

    fun updatePayrollOnboardingData(payrollEmployee: PayrollEmployeeVM) { payrollEmployeeVM = payrollEmployee }

    /**
     * Picks the subtype that build() creates, so the order of the add calls decides the result.
     */
    private enum class DashboardType {
        ATTENDANCE,
        SCHEDULING,
        COMBINED,
    }

    class Builder {
        /**
         * With no add call at all, build() returns an AttendanceDashboardModel whose lists are all
         * empty.
         */
        private var dashboardType: DashboardType = DashboardType.ATTENDANCE
        private var positions: List<PositionVM> = listOf()
        private var nextShift: ShiftViewModel? = null
        private var times: List<UserTime> = listOf()
        private var alsoWorking: List<User> = listOf()
        private var allUsersAndTimes: Map<User, List<UserTimeVM>> = mapOf()
        private var tasks: CompositeTaskListVM? = null
        private var annotations: List<AnnotationViewModel> = listOf()
        private var myShifts: List<ShiftViewModel> = listOf()
        private var openShifts: List<ShiftViewModel> = listOf()
        /**
         * The default request list is empty, so the built openShiftRequests count is 0 unless
         * requests are supplied.
         */
        private var openShiftRequests: OpenShiftRequestsListVM = OpenShiftRequestsListVM(listOf(), UserModule.NullUser())
        private var onDemandPayVM = OnDemandPayVM()
        private var absences: List<AbsenceViewModel> = listOf()
        private var attendanceNotices: List<AttendanceNoticeVM> = listOf()
        /**
         * This is also the fallback value that both scheduling paths use when they are given a
         * null payroll employee.
         */
        private var payrollEmployeeVM = PayrollEmployeeVM(isOnboarded = true)
        private var showGuidedScheduleSetup = false
        private var ripplingMigrationStatus: RipplingMigrationStatusVM? = null

        fun addAttendanceData(
            timesResponse: TimesResponse?,
            onDemandPay: OnDemandPayVM = OnDemandPayVM(),
            attendanceNoticesList: List<AttendanceNoticeVM> = listOf(),
            ripplingMigrationStatusVM: RipplingMigrationStatusVM? = null,
        ): Builder {
            // A null response gives empty times, positions and alsoWorking instead of failing.
            this.times = timesResponse?.times ?: listOf()
            this.positions = timesResponse?.positions?.map {
                PositionVM(source = it)
            } ?: listOf()
            this.alsoWorking = timesResponse?.users ?: listOf()
            // Setting the type here replaces any type set by an earlier call, so addCombinedData
            // must run this before addSchedulingData and set COMBINED last.
            this.dashboardType = DashboardType.ATTENDANCE
            this.onDemandPayVM = onDemandPay
            this.attendanceNotices = attendanceNoticesList
            this.ripplingMigrationStatus = ripplingMigrationStatusVM
            return this
        }

        fun addSchedulingData(
            user: User,
            featureRouter: FeatureRouter,
            usersAndTimes: Map<User, List<UserTimeVM>> = mapOf(),
            allShifts: List<ShiftViewModel> = listOf(),
            annotations: List<AnnotationViewModel> = listOf(),
            tasks: CompositeTaskListVM? = null,
            onDemandPay: OnDemandPayVM = OnDemandPayVM(),
            absenceList: List<AbsenceViewModel> = listOf(),
            attendanceNoticesList: List<AttendanceNoticeVM> = listOf(),
            openShiftRequestsList: OpenShiftRequestsListVM = OpenShiftRequestsListVM(listOf(), UserModule.NullUser()),
            payrollEmployee: PayrollEmployeeVM? = PayrollEmployeeVM(isOnboarded = true),
            ripplingMigrationStatusVM: RipplingMigrationStatusVM? = null,
        ): Builder {
            // Shifts marked shareShift are kept only when labor share is enabled. For example,
            // with the feature off, two open shifts of which one is shared leave one open shift.
            this.openShifts = allShifts
                .filter { it.isOpenShift() }
                .filter { featureRouter.isLaborShareEnabled() || !it.shareShift }
            // The whole list is stored, but only its size reaches the built model.
            this.openShiftRequests = openShiftRequestsList
            // The user's own shifts that have not ended yet, earliest first
            val myShifts = allShifts
                .filter { it.userId == user.id }
                .filter { it.endDateTime?.isEqualNow == true || it.endDateTime?.isAfterNow == true }
                .sortedBy { it.startDateTime }
            val alsoWorking = mutableListOf<User>()
            val positions = mutableListOf<ShiftViewModel>()
            allShifts.filter {
                !it.startDateTime.isAfter(DateTime.now().withTimeAtStartOfDay().plusHours(24).minusMillis(1))
            }
                .filterNot { it.isOpenShift() }.forEach {
                    positions.add(it)
                    it.user?.let { u -> alsoWorking.add(u) }
                }
            // Holds only the user's shifts whose end is now or later. A shift with a null end is
            // dropped here, so nextShift always has an end time.
            this.myShifts = myShifts
            // With absences enabled, shifts that have an absence against them are skipped
            this.nextShift = myShifts
                .filter { shift ->
                    if (featureRouter.isAbsencesEnabled())
                        // Example: for the user's shifts at 10:00 and 14:00, with an absence whose
                        // shiftId matches the 10:00 shift, nextShift becomes the 14:00 shift. With
                        // absences disabled it would be the 10:00 shift.
                        absenceList.find { absenceVM -> absenceVM.shiftId == shift.id } == null
                    else
                        true
                }.firstOrNull()

            val alsoWorkingNext = mutableListOf<User>()
            // A shift counts when its start or its end falls inside the next shift's interval.
            // Joda intervals include the start and exclude the end. So for a 9:00–17:00 next
            // shift, a shift ending at 9:00 counts, one starting at 17:00 does not, and one
            // running 8:00–18:00 does not. The next shift matches itself, so its own user is
            // included. A user with several matching shifts is added once per shift.
            this.nextShift?.let { nextShift ->
                val interval = Interval(nextShift.startDateTime, nextShift.endDateTime)
                allShifts.filter {
                    interval.contains(it.startDateTime) ||
                        interval.contains(it.endDateTime)
                }
                    .forEach { it.user?.let { u -> alsoWorkingNext.add(u) } }
            }

            // Replaces any alsoWorking list set by addAttendanceData. It is empty when there is no
            // next shift.
            this.alsoWorking = alsoWorkingNext
            this.tasks = tasks
            this.annotations = annotations
            this.allUsersAndTimes = usersAndTimes
            this.onDemandPayVM = onDemandPay
            this.absences = absenceList
            this.attendanceNotices = attendanceNoticesList
            // A null payroll employee falls back to an onboarded default.
            this.payrollEmployeeVM = payrollEmployee ?: PayrollEmployeeVM(isOnboarded = true)
            // In the combined path, addCombinedData later replaces this with COMBINED.
            this.dashboardType = DashboardType.SCHEDULING
            this.ripplingMigrationStatus = ripplingMigrationStatusVM

            return this
        }

        fun addCombinedData(
            user: User,
            featureRouter: FeatureRouter,
            timesResponse: TimesResponse? = null,
            shifts: List<ShiftViewModel>? = null,
            usersAndTimes: Map<User, List<UserTimeVM>> = mapOf(),
            annotations: List<AnnotationViewModel> = listOf(),
            tasks: CompositeTaskListVM? = null,
            onDemandPay: OnDemandPayVM = OnDemandPayVM(),
            absenceList: List<AbsenceViewModel>,
            attendanceNoticesList: List<AttendanceNoticeVM>,
            openShiftRequests: OpenShiftRequestsListVM = OpenShiftRequestsListVM(listOf(), UserModule.NullUser()),
            payrollEmployee: PayrollEmployeeVM?,
            ripplingMigrationStatus: RipplingMigrationStatusVM? = null,
        ): Builder {
            // Attendance notices are not passed here, so they reset to empty, but the
            // addSchedulingData call that follows sets them again. The same call also supplies the
            // final onDemandPay, alsoWorking and migration status.
            addAttendanceData(timesResponse, onDemandPay, ripplingMigrationStatusVM = ripplingMigrationStatus)
            addSchedulingData(user, featureRouter, usersAndTimes, shifts ?: listOf(), annotations,
                tasks, onDemandPay, absenceList, attendanceNoticesList, openShiftRequests,
                payrollEmployee ?: PayrollEmployeeVM(isOnboarded = true), ripplingMigrationStatus)
            // Must come after both add calls, since each of them sets its own type.
            dashboardType = DashboardType.COMBINED

            return this
        }

        fun build(): DashboardModel {
            // Each branch copies only the fields its subtype declares. The attendance branch
            // leaves out all scheduling data, even if it was set earlier.
            return when (dashboardType) {
                DashboardType.ATTENDANCE
                -> AttendanceDashboardModel(
                    times = times,
                    positions = positions,
                    alsoWorking = this@Builder.alsoWorking,
                    onDemandPayVM = this@Builder.onDemandPayVM,
                    attendanceNotices = attendanceNotices,
                    ripplingMigrationStatus = ripplingMigrationStatus)
                // The scheduling model's alsoWorking comes from the users overlapping the next
                // shift, not from a times response.
                DashboardType.SCHEDULING
                -> SchedulingDashboardModel(
                    allUsersAndTimes = this.allUsersAndTimes,
                    annotations = this.annotations,
                    tasks = this.tasks,
                    openShifts = this.openShifts,
                    openShiftRequests = this.openShiftRequests.openShiftRequests.size,
                    myShifts = this.myShifts,
                    nextShift = this.nextShift,
                    alsoWorking = this.alsoWorking,
                    onDemandPayVM = onDemandPayVM,
                    absences = this.absences,
                    attendanceNotices = this.attendanceNotices,
                    payrollEmployeeVM = this.payrollEmployeeVM,
                    ripplingMigrationStatus = ripplingMigrationStatus
                )
                // Holds both sets of data, but alsoWorking here is the next-shift overlap list
                // built by addSchedulingData.
                DashboardType.COMBINED
                -> CombinedDashboardModel(
                    allUsersAndTimes = this.allUsersAndTimes,
                    times = this.times,
                    positions = this.positions,
                    alsoWorking = this.alsoWorking,
                    annotations = this.annotations,
                    tasks = this.tasks,
                    openShifts = this.openShifts,
                    openShiftRequests = this.openShiftRequests.openShiftRequests.size,
                    myShifts = this.myShifts,
                    nextShift = this.nextShift,
                    onDemandPayVM = this.onDemandPayVM,
                    absences = this.absences,
                    attendanceNotices = this.attendanceNotices,
                    payrollEmployeeVM = this.payrollEmployeeVM,
                    ripplingMigrationStatus = this.ripplingMigrationStatus
                )
            }
        }
    }
}
