/*
 * Single data state telling the view the form changed and the save item needs re-checking.
 */
package com.valnotix.wiw.guidedsetup

import com.cynovio.core.util.ui.ViewState

object GuidedScheduleAddUserDataState : ViewState.DataState()
