/*
 * Serializable response holding a release flag and a list of Long user ids.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class UserCandidateIDsResponse(
    val canRelease: Boolean,
    val users: List<Long>
)
