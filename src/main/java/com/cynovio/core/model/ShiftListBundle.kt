/*
 * Holds one serializable, parcelable batch of shift-list data with its related records and deleted
 * IDs, and picks out shifts awaiting acknowledgement.
 */
package com.cynovio.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so a payload that omits a key still decodes.
 */
@Parcelize
@Serializable
data class ShiftListBundle(
    @SerialName("shifts") val shifts: List<ShiftDataModel> = emptyList(),
    @SerialName("users") val users: List<User> = emptyList(),
    @SerialName("positions") val positions: List<PositionDataModel> = emptyList(),
    @SerialName("locations") val locations: List<LocationDataModel> = emptyList(),
    @SerialName("sites") val sites: List<SiteDataModel> = emptyList(),
    @SerialName("swaps") val swaps: List<ShiftRequestDataModel> = emptyList(),
    @SerialName("deleted_ids") val deletedIds: List<Long> = emptyList(),
    @SerialName("shiftchains") val shiftchains: List<ShiftchainDataModel> = emptyList()
) : Parcelable {

    // Assigned, not yet acknowledged shifts that start in the future
    fun getAcknowledgeableShifts(): List<ShiftDataModel> {
        // Any nonzero acknowledged value counts as acknowledged, and the time check runs on each
        // call, so later calls drop shifts that have since started.
        return shifts.filter { shift ->
            !shift.is_open && shift.acknowledged == 0 && shift.start_time.isAfterNow
        }
    }
}
