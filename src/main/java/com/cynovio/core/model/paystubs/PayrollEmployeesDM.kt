/*
 * Holds payroll onboarding and withholding flags, a payment preference and a home address under
 * snake_case serialized names.
 */
package com.cynovio.core.model.paystubs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayrollEmployeesDM(
    @SerialName("is_onboarded")
    val isOnboarded: Boolean,
    @SerialName("withholdings_submitted")
    val withholdingsSubmitted: Boolean,
    @SerialName("payment_method_preference")
    val paymentMethodPreference: String,
    @SerialName("home_address")
    val homeAddress: PayrollHomeAddress
)
