package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * Suggested positions response model containing a list of suggested positions
 */
@Serializable
data class SuggestedPositionsResponse(
    val positions: List<String>
)
