/*
 * Serializable record with one optional integer status that decodes as null when the key is
 * absent.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class Integration(
    val status: Int? = null
)
