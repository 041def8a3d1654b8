/*
 * Holds what the activity renders: supervisor flag, tab fragments, index-aligned title string ids
 * and first page.
 */
package com.valnotix.wiw.employee.management

import com.cynovio.core.util.ui.ViewState

data class EmployeeListActivityDataState(
  val isSupervisor: Boolean = false,
  val tabs: List<EmployeeListFragment>,
  val titles: List<Int>,
  val startingPosition: Int
) : ViewState.DataState()
