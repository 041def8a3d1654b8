/*
 * Serializable body holding an account id and optional phone number, written under the JSON keys
 * account_id and phone_number.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterAccountBody(
    @SerialName("account_id") val accountId: Long = 0L,
    @SerialName("phone_number") val phoneNumber: String? = null,
)
