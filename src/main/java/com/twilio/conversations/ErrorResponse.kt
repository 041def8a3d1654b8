/*
 * Serializable error payload; absent fields decode as empty message, zero code and null params.
 */
package com.twilio.conversations

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorResponse(
    val message: String = "",
    val code: Int = 0,
    val params: Params? = null
)
