/*
 * Models one decoded absence payload for kotlinx.serialization: a single absence record plus
 * optional lists of users, shifts, sites, locations, positions and swaps.
 */
package com.cynovio.core.model.absences

import com.cynovio.core.model.LocationDataModel
import com.cynovio.core.model.PositionDataModel
import com.cynovio.core.model.ShiftRequestsResponse
import com.cynovio.core.model.SiteDataModel
import com.cynovio.core.model.User
import kotlinx.serialization.Serializable

/**
 * Only absences lacks a default, so decoding fails without it; every other field defaults to null,
 * so an input that omits it still decodes.
 */
@Serializable
data class AbsenceResponse(
    val absences: AbsenceDataModel,
    val more: Boolean? = null,
    val page: Int? = null,
    val users: List<User>? = null,
    val shifts: List<AbsenceShiftDataModel>? = null,
    val sites: List<SiteDataModel>? = null,
    val locations: List<LocationDataModel>? = null,
    val positions: List<PositionDataModel>? = null,
    val swaps: List<ShiftRequestsResponse>? = null,
)
