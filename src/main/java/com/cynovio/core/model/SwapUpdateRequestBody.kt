package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A candidate's answer to a swap or drop. Completing sends the first accepted id alone; any other
 * status sends the whole list.
 */
@Serializable
class SwapUpdateRequestBody private constructor(
    @SerialName("accepted_id") val acceptedId: Long? = null,
    @SerialName("accepted_ids") val acceptedIds: List<Long>? = null,
    val status: Int
) {
    constructor(acceptedIds: List<Long>, status: Swap.SwapStatusCode) : this(
        acceptedIds.firstOrNull()?.takeIf { status == Swap.SwapStatusCode.STATUS_COMPLETED },
        acceptedIds.takeUnless { status == Swap.SwapStatusCode.STATUS_COMPLETED && it.isNotEmpty() },
        status.value
    )
}
