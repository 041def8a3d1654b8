/*
 * A view data state holding the initial time for a time picker.
 */
package com.valnotix.wiw.shiftbreaks

import com.cynovio.core.util.ui.ViewState
import org.joda.time.LocalTime

data class ShowTimePickerDataState(
    val initialTime: LocalTime
) : ViewState.DataState()
