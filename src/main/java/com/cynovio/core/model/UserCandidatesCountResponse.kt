/*
 * Serializable response that wraps a single Int count.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class UserCandidatesCountResponse(
    val count: Int
)
