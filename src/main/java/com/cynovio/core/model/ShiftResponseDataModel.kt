/*
 * Serializable payload pairing one shift with its list of shift chains.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ShiftResponseDataModel(
    val shift: ShiftDataModel,
    val shiftchains: List<ShiftchainDataModel>,
)
