/*
 * Serializable clock-in response bundling a user, their time data and punches, plus an overtime
 * flag.
 */
package com.cynovio.core.model.times

import com.cynovio.core.model.User
import com.cynovio.core.model.punches.PunchDM
import kotlinx.serialization.Serializable

/**
 * overtimeAlert defaults to false, so decoding accepts payloads that omit it; the other fields are
 * required.
 */
@Serializable
data class ClockInResponseDM(
    val user: User,
    val overtimeAlert: Boolean = false,
    val time: UserTimeDataModel,
    val punches: List<PunchDM>
)
