/*
 * Carries one required message string that describes an address validation failure.
 */
package com.cynovio.core.model.paystubs

import kotlinx.serialization.Serializable

@Serializable
data class AddressValidationError(
    val message: String,
)
