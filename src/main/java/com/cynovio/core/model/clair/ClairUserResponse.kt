/*
 * Wraps an optional ClairUserData payload; a missing data field decodes as null.
 */
package com.cynovio.core.model.clair

import kotlinx.serialization.Serializable

@Serializable
data class ClairUserResponse(
    val data: ClairUserData? = null
)
