package com.valnotix.wiw.requests

import android.os.Parcelable
import com.cynovio.core.model.ShiftRequestUserStatus
import com.cynovio.core.model.User
import kotlinx.parcelize.Parcelize

/**
 * A POJO class that encapsulates a shift drop request candidate.
 */
@Parcelize
data class DropCandidatePOJO(val user: User, var userStatus: ShiftRequestUserStatus = ShiftRequestUserStatus.PENDING, var isSelected: Boolean = false) : Parcelable
