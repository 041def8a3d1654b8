/*
 * Serializable request body pairing a subject and message with target ids.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class SendRequestBody(
    val subject: String,
    val message: String,
    val ids: List<Long>
)
