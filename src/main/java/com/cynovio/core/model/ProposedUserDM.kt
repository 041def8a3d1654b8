/*
 * Kotlinx-serializable record of a first name, last name and list of position ids.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ProposedUserDM(
    val firstName: String,
    val lastName: String,
    val positionIds: List<Long>
)
