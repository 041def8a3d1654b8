/*
 * Serializable bundle of shift, user, location and position lists.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so decoding input that lacks a key still succeeds.
 */
@Serializable
data class ShiftCandidatesResponse(
    val shifts: List<ShiftDataModel> = emptyList(),
    val users: List<User> = emptyList(),
    val locations: List<LocationDataModel> = emptyList(),
    val positions: List<PositionDataModel> = emptyList(),
)
