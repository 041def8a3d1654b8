package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body holding the ids of the shifts to unassign.
 */
@Serializable
data class ShiftUnassignRequest(
    @SerialName("shift_ids")
    val shiftIds: LongArray
) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShiftUnassignRequest

        if (!shiftIds.contentEquals(other.shiftIds)) return false

        return true
    }

    /**
     * The hash follows the array's content to stay consistent with equals; the default array hash
     * depends on identity.
     */
    override fun hashCode(): Int = shiftIds.contentHashCode()
}
