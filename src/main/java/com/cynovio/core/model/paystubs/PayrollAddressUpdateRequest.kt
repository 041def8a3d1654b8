/*
 * Serializes a PayrollHomeAddress nested under a single home_address field.
 */
package com.cynovio.core.model.paystubs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayrollAddressUpdateRequest(
    @SerialName("home_address")
    val homeAddress: PayrollHomeAddress
)
