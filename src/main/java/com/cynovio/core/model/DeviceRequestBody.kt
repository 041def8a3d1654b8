/*
 * Serializable device-registration body whose private registration id goes out under the JSON key
 * "token", with the type defaulting to "android".
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceRequestBody(
    @SerialName("token") 
        private val mRegistrationId: String,
        val type: String = "android"
)
