/*
 * Wraps a message for display, built from either a Message or a stored MessageEntity, and passes
 * it between Android components as a Parcelable. Missing ids become 0 and a missing update time
 * becomes the current time, so every field is non-null once built. The display helpers derive a
 * color, an attribution line and date or time strings from updatedAt, not createdAt. writeToParcel
 * and CREATOR must use the same field order, since the parcel stores values without names.
 */
package com.valnotix.wiw.messages

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.valnotix.wiw.R
import com.valnotix.wiw.util.getFormattedTime
import com.cynovio.core.model.Account
import com.cynovio.core.model.Message
import com.cynovio.core.model.User
import com.cynovio.core.util.formatting.TemporalFormatter
import org.joda.time.DateTime

data class MessageVM(
        val accountId: Int,
        val userId: Long,
        val requestId: Long,
        val messageId: Long,
        val swapId: Long,
        val title: String,
        val content: String,
        val type: Message.MessageType,
        val createdAt: DateTime,
        val updatedAt: DateTime,
        val actor: Message.ActorType
) : Parcelable {

    /**
     * A null updatedAt becomes DateTime.now(), so that message shows the time it was wrapped
     * instead.
     */
    constructor(message: Message) : this(message.accountId ?: 0, message.userId ?: 0, message.requestId, message.id ?: 0,
            message.swapId, message.title, message.content, message.type, message.createdAt, message.updatedAt ?: DateTime.now(), message.actor)
    constructor(message: MessageEntity) : this(message.accountId, message.userId, message.requestId, message.messageId,
            message.swapId, message.title, message.content, message.type, message.createdAt, message.updatedAt, message.actor)

    /**
     * Indicates whether this message is a system message rather than one written by a user
     */
    fun isSystemMessage(): Boolean {
        return (type == Message.MessageType.TYPE_SUCCESS ||
                type == Message.MessageType.TYPE_SUCCESS ||
                type == Message.MessageType.TYPE_SYSTEM ||
                type == Message.MessageType.TYPE_ERROR)
    }


    /**
     * Only TYPE_SUCCESS maps to green; every other type, including system and error, maps to
     * request_deny.
     */
    @ColorRes
    fun colorResForType(): Int {
        return when (type) {
            Message.MessageType.TYPE_SUCCESS -> R.color.status_green
            else -> R.color.request_deny
        }
    }


    /**
     * The attribution line to display for system messages, chosen by the actor type
     * and built from the formatted update date and time.
     */
    fun getSystemAttributionString(resources: Resources, messageUser: User, currentUser: User, account: Account, privacyEnabled: Boolean): String {
        val dateString = getFormattedUpdatedAtDateString()
        val timeString: String = getFormattedUpdatedAtTimeString(currentUser, account)
        // The when is used as an expression, so it must cover every actor type, and adding an
        // actor type will not compile until a branch is added here.
        val attribution = when (actor) {
            Message.ActorType.TYPE_AUTOMATIC -> resources.getString(R.string.automatically_on_date_at_time, dateString, timeString)
            // With privacy enabled, the generic employee string replaces the sender's full name.
            Message.ActorType.TYPE_USER -> resources.getString(R.string.by_name_on_date_at_time,
                    if (privacyEnabled) resources.getString(R.string.employee) else messageUser.fullName, dateString, timeString)
            Message.ActorType.TYPE_SHIFT_MODIFICATION -> resources.getString(R.string.by_shift_modification_on_date_at_time, dateString, timeString)
            Message.ActorType.TYPE_ALL_RECIPIENTS -> resources.getString(R.string.by_all_recipients_on_date_at_time, dateString, timeString)
        }
        return attribution
    }



    fun getFormattedUpdatedAtDateString(): String {
        return TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR, updatedAt)
    }

    fun getFormattedUpdatedAtMonthDayString(): String {
        return TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY, updatedAt)
    }

    /**
     * Delegates to the getFormattedTime extension with the viewing user and account; 12-hour
     * output unless is24HourTime is passed.
     */
    fun getFormattedUpdatedAtTimeString(currentUser: User, account: Account, is24HourTime: Boolean = false): String {
        return updatedAt.getFormattedTime(is24HourTime, currentUser, account)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel's layout, and createFromParcel reads the same sequence, so
     * any new or reordered field must change both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(accountId)
        out.writeLong(userId)
        out.writeLong(requestId)
        out.writeLong(messageId)
        out.writeLong(swapId)
        out.writeString(title)
        out.writeString(content)
        // Enums are stored by name, so renaming a constant makes valueOf throw when an older
        // parcel is read.
        out.writeString(type.name)
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        out.writeString(actor.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageVM> = object : Parcelable.Creator<MessageVM> {
            override fun createFromParcel(parcel: Parcel): MessageVM {
                // The !! on each string throws if null is read back; writeToParcel never writes
                // null because these fields are non-null.
                return MessageVM(
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        Message.MessageType.valueOf(parcel.readString()!!),
                        parcel.readSerializable() as DateTime,
                        parcel.readSerializable() as DateTime,
                        Message.ActorType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<MessageVM?> {
                return arrayOfNulls(size)
            }
        }
    }
}
