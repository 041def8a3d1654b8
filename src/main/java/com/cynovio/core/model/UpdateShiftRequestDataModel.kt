/*
 * Builds the body of a shift update, sending both statuses as plain ints with optional accepted
 * ids that default to null. equals and hashCode are written by hand so the LongArray counts by
 * content in both.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateShiftRequestDataModel(
    @SerialName("shift_id") val shiftId: Long,
    @SerialName("status") val status: Int,
    @SerialName("user_status") val userStatus: Int,
    @SerialName("accepted_ids") val acceptedIds: LongArray? = null,
    @SerialName("accepted_id") val acceptedId: Long? = null
) {

    /**
     * Lets callers pass ShiftRequestStatus objects, storing only each one's value.
     */
    constructor(
        shiftId: Long,
        status: ShiftRequestStatus,
        userStatus: ShiftRequestStatus,
        acceptedIds: LongArray? = null,
        acceptedId: Long? = null
    ) : this(shiftId, status.value, userStatus.value, acceptedIds, acceptedId)

    // The accepted ids array is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so comparing with null returns false.
        if (javaClass != other?.javaClass) return false

        other as UpdateShiftRequestDataModel

        if (shiftId != other.shiftId) return false
        if (status != other.status) return false
        if (userStatus != other.userStatus) return false
        // Two null arrays count as equal, but a null array and an empty one do not.
        if (!acceptedIds.contentEquals(other.acceptedIds)) return false
        if (acceptedId != other.acceptedId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shiftId.hashCode()
        result = 31 * result + status
        result = 31 * result + userStatus
        // Content hashing keeps equal arrays on equal hashes, and a null array adds 0.
        result = 31 * result + (acceptedIds?.contentHashCode() ?: 0)
        result = 31 * result + (acceptedId?.hashCode() ?: 0)
        // Example: shift 1, statuses 2 and 3, with no ids, gives 985986.
        return result
    }
}
