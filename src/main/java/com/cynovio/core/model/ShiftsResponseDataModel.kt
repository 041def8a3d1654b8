/*
 * Wraps a response listing shifts and shift chains for serialization.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ShiftsResponseDataModel(
    val shifts: List<ShiftDataModel>,
    val shiftchains: List<ShiftchainDataModel>,
)
