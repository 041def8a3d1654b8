/*
 * Holds everything the clock-in screen shows for one shift as a ViewState data state. That covers
 * the display texts, the show and clickable flags with the current selection for position and
 * site, the note, the lists of choices, and the account and 24-hour setting.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class ShiftClockInDataState(
    val shift: ShiftViewModel,
    val clockInUser: User,

    val shiftTimeText: String? = null,
    val locationText: String? = null,

    val positionText: String? = null,
    val shouldShowPositionField: Boolean = false,
    val positionFieldIsClickable: Boolean = false,
    val selectedPosition: PositionVM? = null,

    val shouldShowSiteField: Boolean = false,
    val siteFieldIsClickable: Boolean = false,
    val selectedSite: SiteVM? = null,

    val shouldShowNoteField: Boolean = true,
    val currentNote: String = "",

    val positions: List<PositionVM>,
    val sites: List<SiteVM>,

    val currentUser: User,
    val account: Account,
    val is24HourFormat: Boolean,
) : ViewState.DataState()
