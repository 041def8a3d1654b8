/*
 * Carries attendance notices with the times, punches and shifts they relate to, plus optional
 * absences, users, locations, sites and positions, as one serializable payload.
 */
package com.cynovio.core.model.punches.notices

import com.cynovio.core.model.LocationDataModel
import com.cynovio.core.model.PositionDataModel
import com.cynovio.core.model.ShiftDataModel
import com.cynovio.core.model.SiteDataModel
import com.cynovio.core.model.User
import com.cynovio.core.model.absences.AbsenceDataModel
import com.cynovio.core.model.punches.PunchDM
import com.cynovio.core.model.times.UserTimeDataModel
import kotlinx.serialization.Serializable

/**
 * The first four lists have no default, so decoding fails if any of those keys is missing, while
 * the other five become null when absent.
 */
@Serializable
data class AttendanceNoticeResponse(
    val notices: List<AttendanceNoticeDM>,
    val times: List<UserTimeDataModel>,
    val punches: List<PunchDM>,
    val shifts: List<ShiftDataModel>,
    val absences: List<AbsenceDataModel>? = null,
    val users: List<User>? = null,
    val locations: List<LocationDataModel>? = null,
    val sites: List<SiteDataModel>? = null,
    val positions: List<PositionDataModel>? = null,
)
