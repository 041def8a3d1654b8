/*
 * Defines the two invite channels, each serialized and printed as its lowercase text.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InviteType(private val value: String) {
    @SerialName("email")
    EMAIL("email"),

    @SerialName("sms")
    SMS("sms");

    /**
     * Returns the stored text, so string templates yield "email" or "sms" rather than the constant
     * name.
     */
    override fun toString(): String {
        return value
    }
}
