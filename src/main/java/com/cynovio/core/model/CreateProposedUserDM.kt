/*
 * Serializable value holding a uuid, first and last names and position uuids for a proposed user.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateProposedUserDM(
    val uuid: String,
    val firstName: String,
    val lastName: String,
    val positionUuids: List<String>,
)
