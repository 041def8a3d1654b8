/*
 * Pairs a user ID and shift ID with an optional request status, decoded from snake_case JSON and
 * passable between Android components as a Parcelable.
 */
package com.cynovio.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both status fields default to null, so JSON missing "status" or "user_status" still decodes.
 */
@Parcelize
@Serializable
data class ShiftRequestUserStatusDataModel(
    @SerialName("user_id")
    val userId:Long,

    @SerialName("shift_id")
    val shiftId:Long,

    val status: ShiftRequestUserStatus? = null,

    @SerialName("user_status")
    val userStatus: ShiftRequestUserStatus? =  null
) : Parcelable
