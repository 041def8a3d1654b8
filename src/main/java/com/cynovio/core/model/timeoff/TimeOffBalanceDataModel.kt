/*
 * Holds one user's time-off balance and pending-request count for one request type within an
 * account, as a kotlinx-serializable record.
 */
package com.cynovio.core.model.timeoff

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * updatedAt goes through DateTimeSerializer because kotlinx.serialization cannot encode a Joda
 * DateTime by itself.
 */
@Serializable
data class TimeOffBalanceDataModel(
    val userId: String,
    val accountId: String,
    val requestTypeId: String,
    val balance: Float,
    val availableBalance: Float,
    val pendingRequests: Long,
    val isCapped: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    val updatedAt: DateTime,
)
