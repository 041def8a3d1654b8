/*
 * Holds the data the dashboard shows and carries it across Android Parcel boundaries by hand.
 * writeToParcel emits each field in a fixed order. Lists are written as a count followed by their
 * elements, and the two optional values as a 0/1 flag followed by the value.
 * Creator.createFromParcel reads them back in exactly that order and passes them positionally to
 * the constructor. Any change to a field, its order or its encoding must be made on both sides
 * together, or every later read is misaligned.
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
 * Each field overrides a DashboardModel member. All but attendanceNotices have defaults, so
 * callers must always pass that one; list defaults are mutable lists exposed only as read-only
 * List.
 */
class CombinedDashboardModel(
    override val allUsersAndTimes: Map<User, List<UserTimeVM>> = mapOf(),
    override val times: List<UserTime> = mutableListOf(),
    override val positions: List<PositionVM> = mutableListOf(),
    override val alsoWorking: List<User> = mutableListOf(),
    override val annotations: List<AnnotationViewModel> = mutableListOf(),
    override val tasks: CompositeTaskListVM? = null,
    override val openShifts: List<ShiftViewModel> = mutableListOf(),
    override val openShiftRequests: Int? = null,
    override val myShifts: List<ShiftViewModel> = mutableListOf(),
    override val nextShift: ShiftViewModel? = null,
    override val onDemandPayVM: OnDemandPayVM = OnDemandPayVM(false, null),
    override val absences: List<AbsenceViewModel> = mutableListOf(),
    override val attendanceNotices: List<AttendanceNoticeVM>,
    override var payrollEmployeeVM: PayrollEmployeeVM = PayrollEmployeeVM(true),
    override var ripplingMigrationStatus: RipplingMigrationStatusVM? = null
) : DashboardModel(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The map is written as its entry count, then per entry the user, that user's time count
        // and the times; two users with 3 and 0 times write 2, user, 3, three times, user, 0.
        writeInt(allUsersAndTimes.size)
        for ((user, vms) in allUsersAndTimes) {
            writeParcelable(user, flags)
            writeInt(vms.size)
            for (vm in vms) writeParcelable(vm, flags)
        }

        writeInt(times.size)
        for (time in times) writeParcelable(time, flags)

        writeInt(positions.size)
        for (position in positions) writeParcelable(position, flags)

        writeInt(alsoWorking.size)
        for (user in alsoWorking) writeParcelable(user, flags)

        writeInt(annotations.size)
        // Annotations, onDemandPayVM, attendanceNotices and payrollEmployeeVM are written through
        // their own writeToParcel with no class name or null marker, so the reader must call the
        // matching creator directly instead of readParcelable.
        for (note in annotations) note.writeToParcel(dest, flags)

        // writeParcelable records null itself, so tasks and nextShift need no separate flag.
        writeParcelable(tasks, flags)

        writeInt(openShifts.size)
        for (shift in openShifts) writeParcelable(shift, flags)

        // A plain int cannot express null, so a flag precedes it: null writes just 0, while 5
        // writes 1 then 5.
        if (openShiftRequests != null) {
            writeInt(1)
            writeInt(openShiftRequests)
        } else {
            writeInt(0)
        }

        writeInt(myShifts.size)
        for (shift in myShifts) writeParcelable(shift, flags)

        writeParcelable(nextShift, flags)

        onDemandPayVM.writeToParcel(dest, flags)

        writeInt(absences.size)
        for(absence in absences) writeParcelable(absence, flags)

        writeInt(attendanceNotices.size)
        for(attendanceNotice in attendanceNotices) attendanceNotice.writeToParcel(dest,flags)

        payrollEmployeeVM.writeToParcel(dest,flags)

        if (ripplingMigrationStatus != null) {
            writeInt(1)
            // The double-bang is needed because a var property cannot be smart-cast after the null
            // check.
            ripplingMigrationStatus!!.writeToParcel(dest, flags)
        } else {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<CombinedDashboardModel> {
        override fun createFromParcel(src: Parcel): CombinedDashboardModel = with(src) {
            // readParcelable uses this loader to find the concrete Parcelable classes named in the
            // parcel.
            val loader = CombinedDashboardModel::class.java.classLoader

            val usersString = readInt()
            // Keys and values are nullable because readParcelable returns nullable results;
            // LinkedHashMap keeps the entries in the order they were written.
            val allUsersAndTimes = LinkedHashMap<User?, List<UserTimeVM?>>(usersString)
            for (i in 0 until usersString) {
                val key = readParcelable<User>(loader)
                val userAndTimesSize = readInt()
                val value = ArrayList<UserTimeVM?>(userAndTimesSize)
                for (j in 0 until userAndTimesSize) {
                    value += readParcelable<UserTimeVM>(loader)
                }
                allUsersAndTimes[key] = value
            }

            // The unchecked casts assume no null element was written; a null would surface later,
            // not here.
            @Suppress("UNCHECKED_CAST")
            val usersAndTimes = allUsersAndTimes as Map<User, List<UserTimeVM>>

            @Suppress("UNCHECKED_CAST")
            val times = (0 until readInt())
                .map { readParcelable<UserTime>(loader) }
                .toMutableList() as MutableList<UserTime>

            @Suppress("UNCHECKED_CAST")
            val positions = (0 until readInt())
                .map { readParcelable<PositionVM>(loader) }
                .toMutableList() as MutableList<PositionVM>

            @Suppress("UNCHECKED_CAST")
            val alsoWorking = (0 until readInt())
                .map { readParcelable<User>(loader) }
                .toMutableList() as MutableList<User>

            val annotations = (0 until readInt())
                .map { AnnotationViewModel.CREATOR.createFromParcel(this) }
                .toMutableList()

            val taskList = readParcelable<CompositeTaskListVM>(loader)

            @Suppress("UNCHECKED_CAST")
            val openShifts = (0 until readInt())
                .map { readParcelable<ShiftViewModel>(loader) }
                .toMutableList() as MutableList<ShiftViewModel>

            // The value is read only when the flag is nonzero, matching the writer, so a null
            // consumes one int and a value two.
            val openShiftRequests = if (readInt() == 0) null else readInt()

            @Suppress("UNCHECKED_CAST")
            val myShifts = (0 until readInt())
                .map { readParcelable<ShiftViewModel>(loader) }
                .toMutableList() as MutableList<ShiftViewModel>

            val nextShift = readParcelable<ShiftViewModel>(loader)

            // The creator generated by kotlinx.parcelize reads back what
            // onDemandPayVM.writeToParcel produced.
            val onDemandPayVM = parcelableCreator<OnDemandPayVM>().createFromParcel(this)

            @Suppress("UNCHECKED_CAST")
            val myAbsence = (0 until readInt())
                .map { readParcelable<AbsenceViewModel>(loader) }
                .toMutableList() as MutableList<AbsenceViewModel>

            val attendanceNotices = (0 until readInt())
                .map { AttendanceNoticeVM.CREATOR.createFromParcel(this) }
                .toMutableList()

            val payrollEmployeeVM = PayrollEmployeeVM.CREATOR.createFromParcel(this)

            // Mirrors the flag written for ripplingMigrationStatus; the creator is called only
            // when the flag says a value follows.
            val ripplingMigrationStatus = if (readInt() != 0)  RipplingMigrationStatusVM.CREATOR.createFromParcel(this) else null

            // Arguments are positional and must follow the constructor's declaration order, which
            // here matches the read order.
            CombinedDashboardModel(
                usersAndTimes,
                times,
                positions,
                alsoWorking,
                annotations,
                taskList,
                openShifts,
                openShiftRequests,
                myShifts,
                nextShift,
                onDemandPayVM,
                myAbsence,
                attendanceNotices,
                payrollEmployeeVM,
                ripplingMigrationStatus
            )
        }

        override fun newArray(size: Int): Array<CombinedDashboardModel?> = arrayOfNulls(
            size
        )
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by name
         * when unparcelling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CombinedDashboardModel> = Creator()
    }
}
