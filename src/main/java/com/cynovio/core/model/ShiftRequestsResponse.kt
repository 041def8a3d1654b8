/*
 * Carries one or many shift requests with related messages, users, shifts, locations, positions,
 * sites and paging flags, decoded from serialized data.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing any key still decodes, giving null, empty lists,
 * false or page zero.
 */
@Serializable
data class ShiftRequestsResponse(
    val swap: ShiftRequestDataModel? = null,
    val swaps: List<ShiftRequestDataModel> = emptyList(),
    val messages: List<Message> = emptyList(),
    val users: List<User> = emptyList(),
    val shifts: List<ShiftDataModel> = emptyList(),
    val locations: List<LocationDataModel> = emptyList(),
    val positions: List<PositionDataModel> = emptyList(),
    val sites: List<SiteDataModel> = emptyList(),
    val more: Boolean = false,
    val page: Int = 0
)
