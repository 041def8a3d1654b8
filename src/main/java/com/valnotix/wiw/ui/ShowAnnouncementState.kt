/*
 * ViewState carrying one AppAnnouncementVM; as a data class it compares by that value.
 */
package com.valnotix.wiw.ui

import com.valnotix.wiw.announcement.model.AppAnnouncementVM
import com.cynovio.core.util.ui.ViewState

data class ShowAnnouncementState(val announcement: AppAnnouncementVM) : ViewState()
