/*
 * Holds a list of users plus a flag serialized under the JSON key can_release.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserCandidatesResponse(
    @SerialName("can_release") val canRelease: Boolean,
    val users: List<User>
)
