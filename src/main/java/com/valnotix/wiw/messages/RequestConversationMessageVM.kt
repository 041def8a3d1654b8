/*
 * Wraps one request conversation message for the UI, built from either a Message or a stored
 * MessageEntity, and passes it between Android components as a Parcelable. The helper methods
 * classify the message type, pick a status color, and build an attribution line from updatedAt and
 * the actor. writeToParcel and CREATOR must stay in step, because the fields are written and then
 * read back in one fixed order.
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
import com.cynovio.core.model.Message.ActorType
import com.cynovio.core.model.Message.MessageType
import com.cynovio.core.model.User
import com.cynovio.core.util.formatting.TemporalFormatter
import org.joda.time.DateTime

/**
 * A [Parcelable] representation of a request conversation message, built from either a [Message]
 * or a stored [MessageEntity].
 */
data class RequestConversationMessageVM(
    val accountId: Int,
    val userId: Long,
    val requestId: Long,
    val messageId: Long,
    val swapId: Long,
    val title: String,
    val content: String,
    val type: MessageType,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val actor: ActorType
) : Parcelable {

    /**
     * A null account id, user id or message id becomes 0, and a null updatedAt becomes the moment
     * of construction. Two objects built from the same Message at different times are therefore
     * not equal as data classes.
     */
    constructor(message: Message) : this(
        message.accountId ?: 0,
        message.userId ?: 0L,
        message.requestId,
        message.id ?: 0L,
        message.swapId,
        message.title,
        message.content,
        message.type,
        message.createdAt,
        message.updatedAt ?: DateTime.now(),
        message.actor
    )

    constructor(message: MessageEntity) : this(
        message.accountId,
        message.userId,
        message.requestId,
        message.messageId,
        message.swapId,
        message.title,
        message.content,
        message.type,
        message.createdAt,
        message.updatedAt,
        message.actor
    )

    /**
     * Returns true for success, system and error types, and false for any other type.
     */
    fun isSystemMessage() = (
            type == MessageType.TYPE_SUCCESS ||
                    type == MessageType.TYPE_SUCCESS ||
                    type == MessageType.TYPE_SYSTEM ||
                    type == MessageType.TYPE_ERROR
            )

    /**
     * Only TYPE_SUCCESS maps to green. Every other type, including system and error messages,
     * falls through to red.
     */
    @ColorRes
    fun colorResForType() = when (type) {
        MessageType.TYPE_SUCCESS -> R.color.status_green
        else -> R.color.status_red
    }

    /**
     * Builds the line from updatedAt, not createdAt. When privacyEnabled is set, a user actor is
     * shown as the generic employee string in place of messageUser's full name. The other actors
     * never read messageUser.
     */
    fun getSystemAttributionString(resources: Resources,
                                   messageUser: User,
                                   currentUser: User,
                                   account: Account,
                                   privacyEnabled: Boolean): String {
        val date = getFormattedUpdatedAtDateString()
        // Passes no is24HourTime, so the false default applies.
        val time = getFormattedUpdatedAtTimeString(currentUser, account)
        // This when has no else branch, so it must cover every ActorType. Adding a constant to
        // ActorType stops compilation here until a branch is added for it.
        return when (actor) {
            ActorType.TYPE_USER -> resources.getString(R.string.by_name_on_date_at_time, if (privacyEnabled) resources.getString(R.string.employee) else messageUser.fullName, date, time)
            ActorType.TYPE_AUTOMATIC -> resources.getString(R.string.automatically_on_date_at_time, date, time)
            ActorType.TYPE_SHIFT_MODIFICATION -> resources.getString(R.string.by_shift_modification_on_date_at_time, date, time)
            ActorType.TYPE_ALL_RECIPIENTS -> resources.getString(R.string.by_all_recipients_on_date_at_time, date, time)
        }
    }

    fun getFormattedUpdatedAtDateString(): String =
        TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR, updatedAt)

    fun getFormattedUpdatedAtMonthDayString(): String =
        TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY, updatedAt)

    /**
     * Delegates to the getFormattedTime extension, passing the 24-hour flag together with the user
     * and account.
     */
    fun getFormattedUpdatedAtTimeString(currentUser: User,
                                        account: Account,
                                        is24HourTime: Boolean = false): String =
        updatedAt.getFormattedTime(is24HourTime, currentUser, account)

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Enums are written by name and DateTimes as Serializable. This write order must match the
     * read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(accountId)
        dest.writeLong(userId)
        dest.writeLong(requestId)
        dest.writeLong(messageId)
        dest.writeLong(swapId)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(type.name)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeString(actor.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestConversationMessageVM> = object : Parcelable.Creator<RequestConversationMessageVM> {

            // Reads the fields back in exactly the order they were written. Each !! throws if a
            // null string was read. valueOf throws IllegalArgumentException if an enum name no
            // longer exists in MessageType or ActorType.
            override fun createFromParcel(`in`: Parcel) = RequestConversationMessageVM(`in`.readInt(),
                    `in`.readLong(),
                    `in`.readLong(),
                    `in`.readLong(),
                    `in`.readLong(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    MessageType.valueOf(`in`.readString()!!),
                    `in`.readSerializable() as DateTime,
                    `in`.readSerializable() as DateTime,
                    ActorType.valueOf(`in`.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<RequestConversationMessageVM>(size)
        }
    }
}
