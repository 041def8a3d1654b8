/*
 * Holds the attendance part of the dashboard: clock times, positions, coworkers also working,
 * on-demand pay, attendance notices, payroll employee data and an optional migration status. It
 * answers every other DashboardModel member with an empty list, an empty map or null. It
 * implements Parcelable by hand: writeToParcel writes the fields in a fixed order, and Creator
 * reads them back in exactly that order. Adding, removing or reordering a field must be done on
 * both sides, or every value after it is read at the wrong position.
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

data class AttendanceDashboardModel(
    override val times: List<UserTime> = ArrayList(),
    override val positions: List<PositionVM> = ArrayList(),
    override val alsoWorking: List<User> = ArrayList(),
    override val onDemandPayVM: OnDemandPayVM = OnDemandPayVM(false, null),
    override val attendanceNotices: List<AttendanceNoticeVM> = ArrayList(),
    override var payrollEmployeeVM: PayrollEmployeeVM = PayrollEmployeeVM(true),
    override var ripplingMigrationStatus: RipplingMigrationStatusVM? = null
) : DashboardModel(), Parcelable {

    // Members this model holds no data for return empty values
    override val myShifts: List<ShiftViewModel>
        get() = ArrayList()

    override val openShifts: List<ShiftViewModel>
        get() = ArrayList()

    override val annotations: List<AnnotationViewModel>
        get() = ArrayList()

    override val allUsersAndTimes: Map<User, List<UserTimeVM>>
        get() = emptyMap()

    override val absences: List<AbsenceViewModel>
        get() = ArrayList()

    override val nextShift: ShiftViewModel?
        get() = null

    override val openShiftRequests: Int?
        get() = null

    override val tasks: CompositeTaskListVM?
        get() = null

    /**
     * Returns 0 because none of the written fields are marked as holding file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Each list is written as its size followed by its elements, so the reader knows how
            // many to read. For example, two times write 2 and then two parcelables, while an
            // empty list writes only 0.
            writeInt(times.size)
            times.forEach {
                writeParcelable(it, flags)
            }
            writeInt(positions.size)
            positions.forEach {
                writeParcelable(it, flags)
            }
            writeInt(alsoWorking.size)
            alsoWorking.forEach {
                writeParcelable(it, flags)
            }
            // onDemandPayVM and payrollEmployeeVM are non-null, so they are written with no
            // presence marker, and Creator reads them unconditionally.
            onDemandPayVM.writeToParcel(this, flags)
            writeInt(attendanceNotices.size)
            attendanceNotices.forEach {
                it.writeToParcel(this, flags)
            }
            payrollEmployeeVM.writeToParcel(this, flags)
            // The int is a presence flag: 0 means null with nothing after it, and 1 means the
            // status body follows.
            if (ripplingMigrationStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ripplingMigrationStatus!!.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<AttendanceDashboardModel> {
        override fun createFromParcel(parcel: Parcel): AttendanceDashboardModel {
            return parcel.run {
                // The count is read first and sets the range, so a count of 0 reads no elements.
                // The cast throws if the parcel holds null or another type at this position.
                val times = (0 until readInt()).map {
                    this@run.readParcelable(AttendanceDashboardModel::class.java.classLoader) as UserTime
                }
                val positions = (0 until readInt()).map {
                    this@run.readParcelable(AttendanceDashboardModel::class.java.classLoader) as PositionVM
                }
                val alsoWorking = (0 until readInt()).map {
                    this@run.readParcelable(AttendanceDashboardModel::class.java.classLoader) as User
                }
                // OnDemandPayVM is rebuilt through the parcelize-generated creator, while the
                // other nested types use their own CREATOR fields.
                val onDemandPayVM = parcelableCreator<OnDemandPayVM>().createFromParcel(this)
                val attendanceNotices = (0 until readInt()).map {
                    AttendanceNoticeVM.CREATOR.createFromParcel(this)
                }
                val payrollEmployeeVM = PayrollEmployeeVM.CREATOR.createFromParcel(this)
                // This mirrors the flag written in writeToParcel: only a non-zero value leads to
                // reading a RipplingMigrationStatusVM.
                val ripplingMigrationStatusVM = if (readInt() == 0) null else {
                    RipplingMigrationStatusVM.CREATOR.createFromParcel(this)
                }
                AttendanceDashboardModel(
                    times,
                    positions,
                    alsoWorking,
                    onDemandPayVM,
                    attendanceNotices,
                    payrollEmployeeVM,
                    ripplingMigrationStatusVM
                )
            }
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<AttendanceDashboardModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AttendanceDashboardModel> = Creator()
    }
}
