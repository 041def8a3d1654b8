package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * Wrapper for a single annotation.
 */
@Serializable
data class AnnotationResponse(
    val annotation: AnnotationDataModel,
)
