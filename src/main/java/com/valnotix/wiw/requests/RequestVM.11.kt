/*
 * Defines a sealed view-model type whose one variant holds the display state of a time-off
 * request: ids, users, conversation messages, dates, type, pay, hours and statuses. It reports a
 * schedule colour through ShiftListable and copies itself across a Parcel by hand. writeToParcel
 * and createFromParcel form one fixed binary layout. Every field written by one must be read by
 * the other in the same order and encoding.
 */
package com.valnotix.wiw.requests

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.R
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.TimeOffRequestStatus
import com.cynovio.core.model.TimeOffRequestType
import com.cynovio.core.model.User
import com.cynovio.core.util.ShiftListable
import org.joda.time.DateTime

@OpenForTesting
sealed class RequestVM {

    @OpenForTesting
    data class TimeOffRequestVM(
            val requestId: Long,
            val userId: Long,
            val creatorId: Long,
            val users: List<User>,
            val messages: List<RequestConversationMessageVM>,
            val isAllDay: Boolean,
            val typeId: Long,
            val type: TimeOffRequestTypeViewModel?,
            @Suppress("DEPRECATION")
            val legacyType: TimeOffRequestType,
            val paid: Boolean,
            val hours: Double,
            val startDate: DateTime,
            val endDate: DateTime,
            val message: String,
            val createdAt: DateTime?,
            val updatedAt: DateTime?,
            val status: TimeOffRequestStatus?,
            val userStatus: TimeOffRequestStatus?,
            val allowedStatuses: List<TimeOffRequestStatus>,
            val canEdit: Boolean
    ) : RequestVM(), ShiftListable, Parcelable {

        /**
         * Every time-off request gets the same default shift colour, whatever its type or status.
         */
        override fun getScheduleItemColor(): Int = R.color.default_shift_color

        override fun describeContents() = 0

        /**
         * The write order here is the read order in createFromParcel. Adding, dropping or
         * reordering a write without the matching read shifts every later value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(requestId)
            dest.writeLong(userId)
            dest.writeLong(creatorId)
            // Each list is written as a count followed by its elements, so the reader knows how
            // many to pull. An empty list writes only 0.
            dest.writeInt(users.size)
            users.forEach { dest.writeParcelable(it, flags) }
            dest.writeInt(messages.size)
            // Messages are written without class information, so the reader has to call
            // RequestConversationMessageVM.CREATOR directly instead of readParcelable.
            messages.forEach { it.writeToParcel(dest, flags) }
            // Booleans are stored as an int, 1 or 0, and read back as true for any nonzero value.
            dest.writeInt(if (isAllDay) 1 else 0)
            dest.writeLong(typeId)
            // type is nullable, and writeParcelable also handles null, which readParcelable turns
            // back into null.
            dest.writeParcelable(type, flags)
            // The enum is stored by its name. valueOf on read throws if the name is unknown to the
            // reading side.
            dest.writeString(legacyType.name)
            dest.writeInt(if (paid) 1 else 0)
            dest.writeDouble(hours)
            dest.writeSerializable(startDate)
            dest.writeSerializable(endDate)
            dest.writeString(message)
            // Unlike the start and end dates, these two may be null. They are written the same way
            // and cast to a nullable DateTime on read.
            dest.writeSerializable(createdAt)
            dest.writeSerializable(updatedAt)
            // Nullable statuses are written as a presence flag followed by the enum name
            val status = this.status
            if (status != null) {
                dest.writeInt(1)
                dest.writeString(status.name)
            } else {
                dest.writeInt(0)
            }

            val userStatus = this.userStatus
            if (userStatus != null) {
                dest.writeInt(1)
                dest.writeString(userStatus.name)
            } else {
                dest.writeInt(0)
            }

            // For example, two allowed statuses write 2 followed by two names.
            dest.writeInt(allowedStatuses.size)
            allowedStatuses.forEach {
                dest.writeString(it.name)
            }
            dest.writeInt(if (canEdit) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<TimeOffRequestVM> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): TimeOffRequestVM {
                val requestId = parcel.readLong()
                val userId = parcel.readLong()
                val creatorId = parcel.readLong()

                val usersSize = parcel.readInt()
                val users = (0 until usersSize).map {
                    // readParcelable yields nullable elements, so the list is cast to List<User>
                    // when the object is built.
                    parcel.readParcelable<User?>(TimeOffRequestVM::class.java.classLoader)
                }

                val messagesSize = parcel.readInt()
                val messages = (0 until messagesSize).map {
                    RequestConversationMessageVM.CREATOR.createFromParcel(parcel)
                }

                // The remaining fields are read inline as constructor arguments. Kotlin evaluates
                // arguments left to right, so the parameter order must match the write order.
                return TimeOffRequestVM(
                        requestId,
                        userId,
                        creatorId,
                        users as List<User>,
                        messages,
                        parcel.readInt() != 0,
                        parcel.readLong(),
                        parcel.readParcelable(TimeOffRequestVM::class.java.classLoader),
                        TimeOffRequestType.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readDouble(),
                        parcel.readSerializable() as DateTime,
                        parcel.readSerializable() as DateTime,
                        parcel.readString()!!,
                        parcel.readSerializable() as DateTime?,
                        parcel.readSerializable() as DateTime?,
                        if (parcel.readInt() == 0) null else TimeOffRequestStatus.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else TimeOffRequestStatus.valueOf(parcel.readString()!!),
                        (0 until parcel.readInt()).map {
                            TimeOffRequestStatus.valueOf(parcel.readString()!!)
                        },
                        parcel.readInt() != 0
                )
            }

            /**
             * Parcelable requires this to return an array of nulls of the given size.
             */
            override fun newArray(size: Int): Array<TimeOffRequestVM?> {
                return arrayOfNulls(size)
            }
        }
    }

}
