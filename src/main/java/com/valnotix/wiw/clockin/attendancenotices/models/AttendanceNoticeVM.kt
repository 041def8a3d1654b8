/*
 * Parcelable view model for an attendance notice. It holds the scalar fields of AttendanceNoticeDM
 * plus optional related view models, such as absence, punch, shift and user, which callers attach
 * when they have them. The secondary constructors build it from a DM with or without those
 * objects. writeToParcel and the private Parcel constructor serialize it field by field in one
 * fixed order, and CREATOR gives Android access to that constructor.
 */
package com.valnotix.wiw.clockin.attendancenotices.models

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.attendance.PunchVM
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.model.User
import com.cynovio.core.model.punches.notices.AttendanceNoticeDM
import com.cynovio.core.model.punches.notices.NoticeType
import org.joda.time.DateTime

data class AttendanceNoticeVM(
    val absenceId: Long,
    val absence: AbsenceViewModel? = null,
    val code: NoticeType,
    val createdAt: DateTime,
    val punchId: Long,
    val punch: PunchVM? = null,
    val shiftId: Long,
    val shift: ShiftViewModel? = null,
    val position: PositionVM? = null,
    val location: LocationViewModel? = null,
    val site: SiteVM? = null,
    val timeId: Long,
    val time: UserTimeVM? = null,
    val title: String,
    val userId: Long,
    val user: User? = null,
) : Parcelable {

    /**
     * A call with only a DM resolves here, because Kotlin prefers the overload that needs no
     * default values; every related object stays null.
     */
    constructor(dataModel: AttendanceNoticeDM) : this(
        absenceId = dataModel.absence_id,
        code = dataModel.code,
        createdAt = dataModel.created_at,
        punchId = dataModel.punch_id,
        shiftId = dataModel.shift_id,
        timeId = dataModel.time_id,
        title = dataModel.title,
        userId = dataModel.user_id
    )

    /**
     * Each related object is passed through by name, so callers can supply any subset and leave
     * the rest null.
     */
    constructor(
        dataModel: AttendanceNoticeDM,
        absence: AbsenceViewModel? = null,
        shift: ShiftViewModel? = null,
        position: PositionVM? = null,
        location: LocationViewModel? = null,
        site: SiteVM? = null,
        user: User? = null,
        time: UserTimeVM? = null,
        punch: PunchVM? = null
    ) : this(
        absenceId = dataModel.absence_id,
        code = dataModel.code,
        createdAt = dataModel.created_at,
        punchId = dataModel.punch_id,
        shiftId = dataModel.shift_id,
        timeId = dataModel.time_id,
        title = dataModel.title,
        userId = dataModel.user_id,
        position = position,
        location = location,
        site = site,
        absence = absence,
        shift = shift,
        user = user,
        time = time,
        punch = punch
    )

    /**
     * Reads must follow exactly the order writeToParcel uses; if one side changes without the
     * other, every later field reads the wrong bytes. NoticeType.valueOf throws if the written
     * name matches no constant.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable<AbsenceViewModel>(
            AttendanceNoticeVM::class.java.classLoader
        ),
        NoticeType.valueOf(parcel.readString()!!),
        parcel.readSerializable() as DateTime,
        parcel.readLong(),
        if (parcel.readInt() == 0) {
            // A 0 flag from writeToParcel means no punch follows.
            null
        } else {
            // A flag of 1 means PunchVM's fields follow inline with no class name, so they are
            // read directly through its CREATOR.
            PunchVM.CREATOR.createFromParcel(parcel)
        },
        parcel.readLong(),
        parcel.readParcelable<ShiftViewModel>(AttendanceNoticeVM::class.java.classLoader),
        parcel.readParcelable<PositionVM>(AttendanceNoticeVM::class.java.classLoader),
        parcel.readParcelable<LocationViewModel>(AttendanceNoticeVM::class.java.classLoader),
        parcel.readParcelable<SiteVM>(AttendanceNoticeVM::class.java.classLoader),
        parcel.readLong(),
        parcel.readParcelable<UserTimeVM>(AttendanceNoticeVM::class.java.classLoader),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readParcelable<User>(AttendanceNoticeVM::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(absenceId)
        parcel.writeParcelable(absence, flags)
        // The code is stored by enum name and rebuilt with valueOf on read.
        parcel.writeString(code.name)
        // DateTime goes through Java serialization and is cast back on read.
        parcel.writeSerializable(createdAt)
        parcel.writeLong(punchId)
        // The punch is written inline after an int flag rather than with writeParcelable, so the
        // reader must check the flag first.
        punch?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeLong(shiftId)
        parcel.writeParcelable(shift, flags)
        parcel.writeParcelable(position, flags)
        parcel.writeParcelable(location, flags)
        parcel.writeParcelable(site, flags)
        parcel.writeLong(timeId)
        parcel.writeParcelable(time, flags)
        parcel.writeString(title)
        parcel.writeLong(userId)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<AttendanceNoticeVM> {
        override fun createFromParcel(parcel: Parcel) = AttendanceNoticeVM(parcel)

        override fun newArray(size: Int): Array<AttendanceNoticeVM?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttendanceNoticeVM> = Creator()
    }
}
