/*
 * A view state that pairs a refreshed calendar screen signal with a date.
 */
package com.valnotix.wiw.availability.edit

import com.cynovio.core.util.ui.ViewState

import org.joda.time.DateTime

data class ShowRefreshedCalendarScreenState(val date: DateTime): ViewState()
