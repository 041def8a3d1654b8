/*
 * Serializable result holding a success flag plus integer email and sms values.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class SendResponse(
    val success: Boolean,
    val email: Int,
    val sms: Int,
)
