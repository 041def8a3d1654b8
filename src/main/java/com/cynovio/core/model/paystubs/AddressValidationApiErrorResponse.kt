/*
 * Nests an AddressValidationError under a single error key for serialization.
 */
package com.cynovio.core.model.paystubs

import kotlinx.serialization.Serializable

@Serializable
data class AddressValidationApiErrorResponse(
    val error: AddressValidationError
)
