/*
 * Carries a balance for display, optionally with the matching user; it is built from the data
 * model or a stored entity and converts back to the data model.
 */
package com.valnotix.wiw.timeoff

import com.valnotix.wiw.users.UserLiteViewModel
import com.cynovio.core.model.timeoff.TimeOffBalanceDataModel

import org.joda.time.DateTime

/**
 * Because this is a data class, user takes part in equals and hashCode, so the same balance with
 * and without a user compares unequal.
 */
data class TimeOffBalanceViewModel(
    val userId: String,
    val user: UserLiteViewModel? = null,
    val accountId: String,
    val requestTypeId: String,
    val balance: Float,
    val availableBalance: Float,
    val pendingRequests: Long,
    val isCapped: Boolean,
    val updatedAt: DateTime
) {
    constructor(
        dm: TimeOffBalanceDataModel,
        user: UserLiteViewModel? = null
    ) : this(
        dm.userId,
        user,
        dm.accountId,
        dm.requestTypeId,
        dm.balance,
        dm.availableBalance,
        dm.pendingRequests,
        dm.isCapped,
        dm.updatedAt
    )

    constructor(
        entity: TimeOffBalanceEntity,
        user: UserLiteViewModel? = null
    ) : this(
        entity.userId,
        user,
        entity.accountId,
        entity.requestTypeId,
        entity.balance,
        entity.availableBalance,
        entity.pendingRequests,
        entity.isCapped,
        entity.updatedAt
    )

    /**
     * The user is not copied, so converting back drops it.
     */
    fun toDataModel() = TimeOffBalanceDataModel(
        userId = userId,
        accountId = accountId,
        requestTypeId = requestTypeId,
        balance = balance,
        availableBalance = availableBalance,
        pendingRequests = pendingRequests,
        isCapped = isCapped,
        updatedAt = updatedAt
    )
}
