/*
 * Loads shifts from a start time, and a null result becomes an empty list.
 */
package com.valnotix.wiw.ui.dashboard

import org.joda.time.DateTime

internal suspend fun DashboardPresenter.loadCombinedShifts(start: DateTime) = getShifts(start) ?: emptyList()
