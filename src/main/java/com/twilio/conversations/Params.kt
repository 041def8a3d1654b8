/*
 * Carries the optional auth_service_code field, which decodes to null when the payload omits it.
 */
package com.twilio.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Params(
    @SerialName("auth_service_code")
    val authServiceCode: Int? = null
)
