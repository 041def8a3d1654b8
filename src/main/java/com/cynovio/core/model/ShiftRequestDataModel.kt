/*
 * Holds one shift request as decoded from snake_case JSON and passes it between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel are hand-written mirrors of each
 * other: every field is written and then read back in exactly the same sequence, so a field added,
 * removed or reordered in one must be changed the same way in the other. Enums travel as their
 * name strings, dates as Java-serialized objects, and the nested status list is written by each
 * element's own writeToParcel.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import kotlinx.parcelize.parcelableCreator

@Serializable
data class ShiftRequestDataModel(
    val id: Long,
    @SerialName("account_id")
    val accountId: Long,
    @SerialName("location_id")
    val locationId: Long,
    @SerialName("user_id")
    val userId: Long,
    val type: ShiftRequestType,
    @SerialName("shift_id")
    val shiftId: Long,
    val status: ShiftRequestStatus,
    @SerialName("user_status")
    val userStatus: ShiftRequestStatus,
    @SerialName("accepted_id")
    val acceptedId: Long,
    @SerialName("creator_id")
    val creatorId: Long,
    @SerialName("updater_id")
    val updaterId: Long,
    @SerialName("canceled_id")
    val canceledId: Long,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("created_at")
    val createdAt: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("completed_at")
    val completedAt: DateTime? = null,
    val actionable: Boolean,
    val statuses: List<ShiftRequestUserStatusDataModel>? = null,
    @SerialName("allowed_statuses")
    val allowedStatuses: List<ShiftRequestStatus>
) : Parcelable {

    /**
     * The write order here is the wire format that createFromParcel reads back field by field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeLong(accountId)
        writeLong(locationId)
        writeLong(userId)
        // Enums are stored by name, so renaming a constant makes parcels written under the old
        // name impossible to read back.
        writeString(type.name)
        writeLong(shiftId)
        writeString(status.name)
        writeString(userStatus.name)
        writeLong(acceptedId)
        writeLong(creatorId)
        writeLong(updaterId)
        writeLong(canceledId)
        // completedAt may be null, and createFromParcel reads it back as null through its nullable
        // cast.
        writeSerializable(createdAt)
        writeSerializable(updatedAt)
        writeSerializable(completedAt)
        writeInt(if (actionable) 1 else 0)
        // A presence flag keeps null apart from an empty list. Null writes just 0, an empty list
        // writes 1 then 0, and a list of two writes 1, 2 and then both elements.
        if (statuses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(statuses.size)
            statuses.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // No presence flag is written here because allowedStatuses is non-null. An empty list is
        // written as a count of 0.
        writeInt(allowedStatuses.size)
        allowedStatuses.forEach {
            writeString(it.name)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShiftRequestDataModel> {

            // Reads the fields in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): ShiftRequestDataModel = with(parcel) {
                val id = readLong()
                val accountId = readLong()
                val locId = readLong()
                val userId = readLong()
                // valueOf throws IllegalArgumentException for a name that has no matching
                // constant. The !! throws if the string read is null.
                val type = ShiftRequestType.valueOf(readString()!!)
                val shiftId = readLong()
                val status = ShiftRequestStatus.valueOf(readString()!!)
                val userStatus = ShiftRequestStatus.valueOf(readString()!!)
                val acceptedId = readLong()
                val creatorId = readLong()
                val updaterId = readLong()
                val canceledId = readLong()
                val createdAt = readSerializable() as DateTime
                val updatedAt = readSerializable() as DateTime
                val completedAt = readSerializable() as DateTime?
                val actionable = readInt() != 0
                val statuses = if (readInt() == 0) {
                    null
                } else {
                    val cnt = readInt()
                    val statuses = ArrayList<ShiftRequestUserStatusDataModel>(cnt)
                    repeat(cnt) {
                        // parcelableCreator looks up the element class's CREATOR, which must read
                        // exactly what that class's writeToParcel wrote.
                        statuses.add(parcelableCreator<ShiftRequestUserStatusDataModel>().createFromParcel(parcel))
                    }
                    statuses
                }
                val allowedStatusCount = readInt()
                val allowedStatuses = ArrayList<ShiftRequestStatus>(allowedStatusCount).also { statuses ->
                    repeat(allowedStatusCount) {
                        statuses.add(ShiftRequestStatus.valueOf(readString()!!))
                    }
                }
                ShiftRequestDataModel(
                    id,
                    accountId,
                    locId,
                    userId,
                    type,
                    shiftId,
                    status,
                    userStatus,
                    acceptedId,
                    creatorId,
                    updaterId,
                    canceledId,
                    createdAt,
                    updatedAt,
                    completedAt,
                    actionable,
                    statuses,
                    allowedStatuses
                )
            }

            // Returns an array with every slot set to null, for the framework to fill.
            override fun newArray(size: Int): kotlin.Array<ShiftRequestDataModel?> = arrayOfNulls(size)
        }
    }
}
