/*
 * Wraps one shift request that arrives under the JSON field "swap".
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShiftRequestResponseDataModel(
    @SerialName("swap")
    val request: ShiftRequestDataModel,
)
