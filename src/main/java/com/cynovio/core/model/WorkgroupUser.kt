/*
 * Holds one workgroup member's account, pay, hours, schedule and status fields as an immutable
 * value that can travel three ways: through kotlinx serialization, through an Android Parcel, or
 * converted to and from the mutable User model. The secondary constructor builds it from a User,
 * and toUser rebuilds a User from it. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order, since a Parcel stores values by position, not by name.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable

import com.cynovio.core.util.serializers.DateTimeSerializer

import kotlinx.serialization.Serializable

import org.joda.time.DateTime

/**
 * Both DateTime fields use DateTimeSerializer, because kotlinx serialization has no built-in
 * encoding for Joda types.
 */
@Serializable
data class WorkgroupUser(
        val id: String,
        val personId: String,
        val accountId: String,
        val firstName: String,
        val lastName: String,
        val role: User.Role,
        val phoneNumber: String?,
        val email: String,
        val hourlyRate: Float,
        val hoursMax: Float,
        val hoursPreferred: Float,
        val sleepStart: String?,
        val sleepEnd: String?,
        val reminderTime: String,
        val notes: String?,
        val employeeCode: String?,
        val timezone: String?,
        val isHidden: Boolean,
        val isActive: Boolean,
        val isPayroll: Boolean,
        val isTrusted: Boolean,
        val locations: List<String>?,
        val positions: List<String>?,
        @Serializable(with = DateTimeSerializer::class)
        val createdAt: DateTime?,
        @Serializable(with = DateTimeSerializer::class)
        val updatedAt: DateTime?
) : Parcelable {

    /**
     * Numeric ids become decimal strings, personId is always empty, a null email becomes an empty
     * string, and isActive and isPayroll come from isActivated() and canDoPayroll().
     */
    constructor(user: User) : this(
            user.id.toString(),
            "",
            user.accountId.toString(),
            user.firstName,
            user.lastName,
            user.role,
            user.phoneNumber,
            user.email ?: "",
            user.hourlyRate,
            user.hoursMax,
            user.hoursPreferred,
            user.sleepStart,
            user.sleepEnd,
            user.reminderTime.toString(),
            user.notes,
            user.employeeCode,
            user.timezoneName,
            user.isHidden,
            user.isActivated(),
            user.canDoPayroll(),
            user.isTrusted,
            user.locations?.map { it.toString() },
            user.positions?.map { it.toString() },
            user.createdAt,
            user.updatedAt
    )

    /**
     * Reverses the constructor's conversions with toLong and toInt, which throw
     * NumberFormatException if id, accountId, reminderTime or any list entry is not a decimal
     * number. personId, timezone, createdAt and updatedAt are not copied back to the User.
     */
    fun toUser(): User {
        val user = User()
        user.id = id.toLong()
        user.accountId = accountId.toLong()
        user.firstName = firstName
        user.lastName = lastName
        user.role = role
        user.setPhoneNumber(phoneNumber)
        user.email = email
        user.hourlyRate = hourlyRate
        user.hoursMax = hoursMax
        user.hoursPreferred = hoursPreferred
        user.sleepStart = sleepStart
        user.sleepEnd = sleepEnd
        user.reminderTime = reminderTime.toInt()
        user.notes = notes
        user.employeeCode = employeeCode
        user.isHidden = isHidden
        user.setActivated(isActive)
        user.setIsPayroll(isPayroll)
        user.isTrusted = isTrusted
        user.locations = locations?.map { it.toLong() }?.toMutableList()
        user.positions = positions?.map { it.toLong() }?.toMutableList()
        return user
    }

    /**
     * A member counts as pending exactly when it is not active.
     */
    fun isPending(): Boolean = !isActive

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The role is written by its enum name, and each Boolean is written as the int 1 or 0. A null
     * string or list is written with a null marker, so the reader gets null back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(personId)
            writeString(accountId)
            writeString(firstName)
            writeString(lastName)
            writeString(role.name)
            writeString(phoneNumber)
            writeString(email)
            writeFloat(hourlyRate)
            writeFloat(hoursMax)
            writeFloat(hoursPreferred)
            writeString(sleepStart)
            writeString(sleepEnd)
            writeString(reminderTime)
            writeString(notes)
            writeString(employeeCode)
            writeString(timezone)
            writeInt(if (isHidden) 1 else 0)
            writeInt(if (isActive) 1 else 0)
            writeInt(if (isPayroll) 1 else 0)
            writeInt(if (isTrusted) 1 else 0)
            writeStringList(locations)
            writeStringList(positions)
            // Joda DateTime implements java.io.Serializable, so a timestamp is written in full by
            // Java serialization, and null stays null.
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WorkgroupUser> = object : Parcelable.Creator<WorkgroupUser> {
            override fun createFromParcel(source: Parcel): WorkgroupUser {
                with(source) {
                    // The reads follow the write order one for one. A `!!` throws
                    // NullPointerException if a null arrives where a non-null field is expected.
                    // valueOf throws IllegalArgumentException if the role name matches no
                    // User.Role constant.
                    return WorkgroupUser(
                            readString()!!, // id
                            readString()!!, // personId
                            readString()!!, // accountId
                            readString()!!, // firstName
                            readString()!!, // lastName
                            User.Role.valueOf(readString()!!), // role
                            readString(), // phoneNumber
                            readString()!!, // email
                            readFloat(), // hourlyRate
                            readFloat(), // hoursMax
                            readFloat(), // hoursPreferred
                            readString(), // sleepStart
                            readString(), // sleepEnd
                            readString()!!, // reminderTime
                            readString(), // notes
                            readString(), // employeeCode
                            readString(), // timezone
                            readInt() != 0, // isHidden
                            readInt() != 0, // isActive
                            readInt() != 0, // isPayroll
                            readInt() != 0, // isTrusted
                            createStringArrayList(), // locations
                            createStringArrayList(), // positions
                            readSerializable() as DateTime?, // createdAt
                            readSerializable() as DateTime? // updatedAt
                    )
                }
            }

            // The framework calls this to get an array of empty slots that it then fills with
            // instances from createFromParcel.
            override fun newArray(size: Int): Array<WorkgroupUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
