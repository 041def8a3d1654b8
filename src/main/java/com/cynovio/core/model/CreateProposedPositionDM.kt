package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * A position to create on onboarding import; shift templates and users point to it by uuid.
 */
@Serializable
data class CreateProposedPositionDM(
    val uuid: String,
    val id: Long,
    val name: String,
    val color: String,
)
