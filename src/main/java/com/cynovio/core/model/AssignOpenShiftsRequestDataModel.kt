/*
 * Request body that lists user IDs, serialized under the user_ids key.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssignOpenShiftsRequestDataModel(
    @SerialName(value = "user_ids")
    val userIds: List<String>
)
