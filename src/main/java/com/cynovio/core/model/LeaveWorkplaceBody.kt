package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The workplace (account) the current user leaves.
 */
@Serializable
data class LeaveWorkplaceBody(
    @SerialName("account_id") val accountId: Long
)
