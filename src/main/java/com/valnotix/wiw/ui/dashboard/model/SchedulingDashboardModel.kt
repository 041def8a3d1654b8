/*
 * Holds the scheduling dashboard's data and makes it a hand-written Parcelable. writeToParcel
 * writes every field in a fixed order: the map and the lists as a count followed by their items,
 * and the nullable Int and RipplingMigrationStatusVM as a 0/1 flag followed by the value.
 * CREATOR.createFromParcel reads the fields back in the same order and rebuilds the model through
 * the constructor. Any change to one sequence must be mirrored in the other, or every later read
 * is misaligned.
 */
package com.valnotix.wiw.ui.dashboard.model

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.announcement.model.RipplingMigrationStatusVM
import com.valnotix.wiw.attendance.paystubs.models.PayrollEmployeeVM
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.ondemandpay.OnDemandPayVM
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.cynovio.core.model.User
import com.cynovio.core.model.UserTime
import kotlinx.parcelize.parcelableCreator

/**
 * nextShift and alsoWorking have no defaults, so every caller must pass them. payrollEmployeeVM
 * and ripplingMigrationStatus are mutable after construction.
 */
open class SchedulingDashboardModel(
    override val allUsersAndTimes: Map<User, List<UserTimeVM>> = emptyMap(),
    override val annotations: List<AnnotationViewModel> = ArrayList(),
    override val tasks: CompositeTaskListVM? = null,
    override val openShifts: List<ShiftViewModel> = ArrayList(),
    override val openShiftRequests: Int? = null,
    override val myShifts: List<ShiftViewModel> = ArrayList(),
    override val nextShift: ShiftViewModel?,
    override val alsoWorking: List<User>,
    override val onDemandPayVM: OnDemandPayVM = OnDemandPayVM(false, null),
    override val absences: List<AbsenceViewModel> = ArrayList(),
    override val attendanceNotices: List<AttendanceNoticeVM> = ArrayList(),
    override var payrollEmployeeVM: PayrollEmployeeVM = PayrollEmployeeVM(true),
    override var ripplingMigrationStatus: RipplingMigrationStatusVM? = null
):
    DashboardModel(), Parcelable {

    companion object CREATOR : Parcelable.Creator<SchedulingDashboardModel> {
        override fun createFromParcel(parcel: Parcel): SchedulingDashboardModel {
            // This class loader is passed to each readParcelable call to resolve the concrete
            // Parcelable classes stored in the parcel.
            val classLoader = SchedulingDashboardModel::class.java.classLoader
            val allUsersAndTimesSize = parcel.readInt()
            // A LinkedHashMap keeps entries in the order they were read, which is the order the
            // writer's forEach produced. It is pre-sized with the written count.
            val allUsersAndTimes = LinkedHashMap<User, List<UserTimeVM>>(allUsersAndTimesSize).apply {
                for (i in 0 until allUsersAndTimesSize) {
                    // Keys and list elements are declared non-null, so the !! assumes the writer
                    // never stored a null, and a null would throw here.
                    val user = parcel.readParcelable<User>(classLoader)!!
                    val userTimesSize = parcel.readInt()
                    // List(n) runs its lambda for indices 0 to n-1 in order. For example, a count
                    // of 3 consumes exactly three UserTimeVM entries.
                    val userTimes = List(userTimesSize) { parcel.readParcelable<UserTimeVM>(classLoader)!! }
                    this[user] = userTimes
                }
            }
            val annotationsSize = parcel.readInt()
            // Annotations are written inline with writeToParcel and no class name, so they must be
            // read with the creator directly rather than readParcelable.
            val annotations = List(annotationsSize) { AnnotationViewModel.CREATOR.createFromParcel(parcel) }
            // tasks is nullable, and writeParcelable records a null, so no !! is applied.
            val tasks = parcel.readParcelable<CompositeTaskListVM>(classLoader)
            val openShiftsSize = parcel.readInt()
            val openShifts = List(openShiftsSize) { parcel.readParcelable<ShiftViewModel>(classLoader)!! }
            // The flag decides whether a value follows. A stream of 1, 5 yields 5, while a stream
            // of 0 yields null and reads no second int.
            val openShiftRequests: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val myShiftsSize = parcel.readInt()
            val myShifts = List(myShiftsSize) { parcel.readParcelable<ShiftViewModel>(classLoader)!! }
            val nextShift = parcel.readParcelable<ShiftViewModel>(classLoader)
            val alsoWorkingSize = parcel.readInt()
            val alsoWorking = List(alsoWorkingSize) { parcel.readParcelable<User>(classLoader)!! }
            // This value is written inline on the writer side, so it is read with the
            // parcelize-generated creator.
            val onDemandPayVM = parcelableCreator<OnDemandPayVM>().createFromParcel(parcel)
            val absencesSize = parcel.readInt()
            val absences = List(absencesSize) { parcel.readParcelable<AbsenceViewModel>(classLoader)!! }
            val attendanceNoticesSize = parcel.readInt()
            val attendanceNotices = List(attendanceNoticesSize) { AttendanceNoticeVM.CREATOR.createFromParcel(parcel) }
            val payrollEmployeeVM = PayrollEmployeeVM.CREATOR.createFromParcel(parcel)
            // Uses the same 0/1 flag scheme as openShiftRequests.
            val ripplingMigrationStatus = if (parcel.readInt() == 0) null else RipplingMigrationStatusVM.CREATOR.createFromParcel(parcel)
            return SchedulingDashboardModel(
                allUsersAndTimes = allUsersAndTimes,
                annotations = annotations,
                tasks = tasks,
                openShifts = openShifts,
                openShiftRequests = openShiftRequests,
                myShifts = myShifts,
                nextShift = nextShift,
                alsoWorking = alsoWorking,
                onDemandPayVM = onDemandPayVM,
                absences = absences,
                attendanceNotices = attendanceNotices,
                payrollEmployeeVM = payrollEmployeeVM,
                ripplingMigrationStatus = ripplingMigrationStatus
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays of this model.
         */
        override fun newArray(size: Int): Array<SchedulingDashboardModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(allUsersAndTimes.size)
            allUsersAndTimes.forEach { (user, userTimes) ->
                writeParcelable(user, flags)
                writeInt(userTimes.size)
                userTimes.forEach { writeParcelable(it, flags) }
            }
            writeInt(annotations.size)
            // This inline write must stay paired with the CREATOR-based read of annotations.
            annotations.forEach { it.writeToParcel(this, flags) }
            writeParcelable(tasks, flags)
            writeInt(openShifts.size)
            openShifts.forEach { writeParcelable(it, flags) }
            // A local copy is needed because an open property cannot be smart-cast after the null
            // check.
            val requests = openShiftRequests
            // A 0 marks null. Otherwise a 1 is written, followed by the value.
            if (requests == null) writeInt(0)
            else writeInt(1).also { writeInt(requests) }
            writeInt(myShifts.size)
            myShifts.forEach { writeParcelable(it, flags) }
            writeParcelable(nextShift, flags)
            writeInt(alsoWorking.size)
            alsoWorking.forEach { writeParcelable(it, flags) }
            // Written inline, which matches the creator-based read.
            onDemandPayVM.writeToParcel(this, flags)
            writeInt(absences.size)
            absences.forEach { writeParcelable(it, flags) }
            writeInt(attendanceNotices.size)
            attendanceNotices.forEach { it.writeToParcel(this, flags) }
            payrollEmployeeVM.writeToParcel(this, flags)
            // ripplingMigrationStatus is a var and cannot be smart-cast, which is why !! follows
            // the null check.
            if (ripplingMigrationStatus == null) writeInt(0)
            else writeInt(1).also { ripplingMigrationStatus!!.writeToParcel(this, flags) }
        }
    }

    /**
     * Always returns a new empty list, whatever allUsersAndTimes holds.
     */
    override val times: List<UserTime> get() {
        return ArrayList()
    }

    /**
     * Also always returns a new empty list.
     */
    override val positions: List<PositionVM> get() {
        return ArrayList()
    }
}
