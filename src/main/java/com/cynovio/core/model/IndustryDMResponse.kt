/*
 * Serializable wrapper for a list of industry entries; the list has no default, so input must
 * include it.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class IndustryDMResponse(
    val industries: List<IndustryDM>
)
