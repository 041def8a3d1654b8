/*
 * Models one participant's chat rights as a nullable list of permission strings plus a separate
 * flag for viewing conversation details. Each yes/no check looks its permission string up in that
 * list. The flag stays outside the list and can be changed after construction. The class is marked
 * for kotlinx serialization and also implements Parcelable by hand. Because of that, writeToParcel
 * and Creator.createFromParcel must write and read the fields in the same order: the list first,
 * then the flag.
 */
package com.cynovio.core.model.chat

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ParticipantPermissions constructor(
    var permissions: List<String>? = null,
    private var _canViewConversationDetails: Boolean = false,
) : Parcelable {

    /**
     * Each can… method passes one companion constant to checkHasPermission, so it is true only
     * when that exact string is in permissions.
     */
    fun canSendMessage(): Boolean = checkHasPermission(SEND_MESSAGE)

    fun canLeaveChannel(): Boolean = checkHasPermission(LEAVE_CHANNEL)

    fun canDestroyChannel(): Boolean = checkHasPermission(DESTROY_CHANNEL)

    fun canInviteMember(): Boolean = checkHasPermission(INVITE_MEMBER)

    fun canRemoveMember(): Boolean = checkHasPermission(REMOVE_MEMBER)

    fun canEditChannelName(): Boolean = checkHasPermission(EDIT_CHANNEL_NAME)

    fun canEditChannelAttributes(): Boolean = checkHasPermission(EDIT_CHANNEL_ATTRIBUTES)

    fun canAddMember(): Boolean = checkHasPermission(ADD_MEMBER)

    fun canEditOwnMessage(): Boolean = checkHasPermission(EDIT_OWN_MESSAGE)

    fun canEditAnyMessage(): Boolean = checkHasPermission(EDIT_ANY_MESSAGE)

    fun canEditOwnMessageAttributes(): Boolean = checkHasPermission(EDIT_OWN_MESSAGE_ATTRIBUTES)

    fun canEditAnyMessageAttributes(): Boolean = checkHasPermission(EDIT_ANY_MESSAGE_ATTRIBUTES)

    fun canDeleteOwnMessage(): Boolean = checkHasPermission(DELETE_OWN_MESSAGE)

    fun canDeleteAnyMessage(): Boolean = checkHasPermission(DELETE_ANY_MESSAGE)

    fun canEditOwnUserInfo(): Boolean = checkHasPermission(EDIT_OWN_USER_INFO)

    fun canEditAnyUserInfo(): Boolean = checkHasPermission(EDIT_ANY_USER_INFO)

    /**
     * This value is never derived from permissions, so a list holding every permission still
     * answers false here until the flag is set.
     */
    fun canViewConversationDetails(): Boolean = _canViewConversationDetails

    fun setCanViewConversationDetails(canViewConversationDetails: Boolean) {
        _canViewConversationDetails = canViewConversationDetails
    }

    /**
     * A null permissions list answers false for every check, the same as an empty list. The match
     * is an exact, case-sensitive String equality through contains.
     */
    private fun checkHasPermission(permission: String): Boolean =
        permissions?.contains(permission) ?: false

    override fun describeContents(): Int = 0

    /**
     * The boolean is stored as an Int, 1 or 0, since the field order here must match the reads in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(permissions)
        dest.writeInt(if (_canViewConversationDetails) 1 else 0)
    }

    class Creator : Parcelable.Creator<ParticipantPermissions> {

        /**
         * Reads the list, then the int, and any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel) =
            ParticipantPermissions(
                permissions = parcel.createStringArrayList(),
                _canViewConversationDetails = parcel.readInt() != 0
            )

        override fun newArray(size: Int) = arrayOfNulls<ParticipantPermissions>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParticipantPermissions> = Creator()

        /**
         * The checks only work if these values equal the strings in permissions exactly.
         */
        private const val SEND_MESSAGE = "sendMessage"
        private const val LEAVE_CHANNEL = "leaveChannel"
        private const val DESTROY_CHANNEL = "destroyChannel"
        private const val INVITE_MEMBER = "inviteMember"
        private const val REMOVE_MEMBER = "removeMember"
        private const val EDIT_CHANNEL_NAME = "editChannelName"
        private const val EDIT_CHANNEL_ATTRIBUTES = "editChannelAttributes"
        private const val ADD_MEMBER = "addMember"
        private const val EDIT_OWN_MESSAGE = "editOwnMessage"
        private const val EDIT_ANY_MESSAGE = "editAnyMessage"
        private const val EDIT_OWN_MESSAGE_ATTRIBUTES = "editOwnMessageAttributes"
        private const val EDIT_ANY_MESSAGE_ATTRIBUTES = "editAnyMessageAttributes"
        private const val DELETE_OWN_MESSAGE = "deleteOwnMessage"
        private const val DELETE_ANY_MESSAGE = "deleteAnyMessage"
        private const val EDIT_OWN_USER_INFO = "editOwnUserInfo"
        private const val EDIT_ANY_USER_INFO = "editAnyUserInfo"
    }
}
