/*
 * Holds a shift request for kotlinx serialization, with shift_id as the key for shiftId; equality
 * and hashing cover every field, comparing the two LongArrays element by element.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateShiftRequestDataModel(
    @SerialName("shift_id")
    val shiftId: Long,
    val type: ShiftRequestType,
    val shifts: LongArray,
    val users: LongArray,
    val message: String? = null
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match rather than an is-check, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as CreateShiftRequestDataModel

        if (shiftId != other.shiftId) return false
        if (type != other.type) return false
        if (!shifts.contentEquals(other.shifts)) return false
        if (!users.contentEquals(other.users)) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shiftId.hashCode()
        result = 31 * result + type.hashCode()
        // contentHashCode matches contentEquals in equals, so two instances with equal array
        // contents give equal hashes.
        result = 31 * result + shifts.contentHashCode()
        result = 31 * result + users.contentHashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }
}
