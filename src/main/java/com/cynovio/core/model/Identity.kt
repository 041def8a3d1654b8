/*
 * Serializable record pairing an identity with its token and optional account ids.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class Identity(
    val accountIds: List<Long>? = null,
    val identity: String,
    val token: String
)
