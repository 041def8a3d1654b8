package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * Holds a person together with a token.
 */
@Serializable
data class PersonDMWrapper(
    val person: PersonDM,
    val token: String
)
