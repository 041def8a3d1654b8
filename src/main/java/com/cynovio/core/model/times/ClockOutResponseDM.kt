/*
 * Holds a clock-out result: the user, their time data, punches and an overtime flag.
 */
package com.cynovio.core.model.times

import com.cynovio.core.model.User
import com.cynovio.core.model.punches.PunchDM
import kotlinx.serialization.Serializable

/**
 * Decoding accepts input without overtimeAlert, which then defaults to false.
 */
@Serializable
data class ClockOutResponseDM(
    val user: User,
    val overtimeAlert: Boolean = false,
    val time: UserTimeDataModel,
    val punches : List<PunchDM>
)
