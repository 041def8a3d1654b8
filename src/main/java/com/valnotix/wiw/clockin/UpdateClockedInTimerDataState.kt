/*
 * Data state carrying a Joda-Time DateTime start instant for the clocked-in timer.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

import org.joda.time.DateTime

data class UpdateClockedInTimerDataState(val startTime: DateTime) : ViewState.DataState()
