/*
 * Serializable record holding a proposed position's numeric id and name.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ProposedPositionDM(
    val id: Long,
    val name: String,
)
