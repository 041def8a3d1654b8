/*
 * Holds one decoded page of absences, with optional user, shift, site, location and position lists
 * and the swaps list.
 */
package com.cynovio.core.model.absences

import com.cynovio.core.model.LocationDataModel
import com.cynovio.core.model.PositionDataModel
import com.cynovio.core.model.ShiftRequestsResponse
import com.cynovio.core.model.SiteDataModel
import com.cynovio.core.model.User
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to defaults: more becomes false, page becomes 0 and the optional lists
 * become null. Absences and swaps have no default, so kotlinx decoding fails if either is absent.
 */
@Serializable
data class AbsencesResponse(
    val absences: List<AbsenceDataModel>,
    val more: Boolean = false,
    val page: Int = 0,
    val users: List<User>? = null,
    val shifts: List<AbsenceShiftDataModel>? = null,
    val sites: List<SiteDataModel>? = null,
    val locations: List<LocationDataModel>? = null,
    val positions: List<PositionDataModel>? = null,
    val swaps: List<ShiftRequestsResponse>
)
